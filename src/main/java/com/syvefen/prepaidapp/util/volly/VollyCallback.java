/*
 * Result interface for HttpRequests: either a parsed JSON object or an error message.
 */
package com.syvefen.prepaidapp.util.volly;

import org.json.JSONObject;

public interface VollyCallback {
    void onJsonReceive(JSONObject jsonObject);
    void onError(String message);
}
