/*
 * Sends POST requests through the shared Volley queue and reports each result to a VollyCallback.
 * A body that parses as a JSON object goes to onJsonReceive, while a body that is not a JSON
 * object, or a network error, goes to onError.
 */
package com.syvefen.prepaidapp.util.volly;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {
    public static final String TAG = "HttpRequestsTAG";
    /**
     * Static, so each new HttpRequests replaces the parser seen by all instances.
     */
    public static JsonParser parser;

    public HttpRequests(Context context) {
        parser = JsonParser.getInstance(context);
    }

    public void getEthioTelJson(Context context, VollyCallback callback) throws JSONException {
        StringRequest stringReq = new StringRequest(Request.Method.POST, Constants.ethioTelJsonUrl,
                response -> {
                    Log.d(TAG, "onResponse: " + response);
                    try {
                        callback.onJsonReceive(new JSONObject(response));
                    } catch (JSONException e) {
                        // A response that is not a JSON object, such as a bare array or HTML, ends
                        // here with the parse error's message.
                        callback.onError(e.getMessage());
                        e.printStackTrace();
                    }
                },
                errorResponse -> {
                    Log.d(TAG, "onErrorResponse: " + errorResponse.getMessage());
                    // The Volley error message may be null, so callers receive null in that case.
                    callback.onError(errorResponse.getMessage());
                });

        VolleySingleton.getInstance(context).addToRequestQueue(stringReq);
    }

    public void getAdverts(Context context, String appPackageName, VollyCallback callback) {
        Log.d(TAG, "getAdverts: httpreq");
        // The package name is added to the URL as a query parameter, and the request itself
        // carries no body.
        StringRequest stringReq = new StringRequest(Request.Method.POST, Constants.webAdvertAPIUrl + "?PACKAGE_NAME=" + appPackageName,
                response -> {
                    Log.d(TAG, "onResponse: " + response);
                    try {
                        callback.onJsonReceive(new JSONObject(response));
                    } catch (JSONException e) {
                        callback.onError(e.getMessage());
                        e.printStackTrace();
                    }
                },
                errorResponse -> {
                    Log.d(TAG, "onErrorResponse: " + errorResponse.getMessage());
                    callback.onError(errorResponse.getMessage());
                });

        VolleySingleton.getInstance(context).addToRequestQueue(stringReq);
    }
}
