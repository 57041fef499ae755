/*
 * Turns org.json arrays from the stored configuration into typed model lists with one shared Gson
 * instance. Each parse method writes the JSONArray back to text, lets Gson bind it to an array of
 * the model type, and wraps that array as a List. getInstance creates the single instance lazily
 * under the class lock, so the first Context passed in is kept and later ones are ignored.
 */
package com.syvefen.prepaidapp.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvefen.prepaidapp.models.Advert;
import com.syvefen.prepaidapp.models.ManageBalance;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.models.PackageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class JsonParser {
    private static JsonParser mInstance;
    private static Context mContext;
    public static final String TAG = "JSONPARSER_TAG";
    private Gson gson;

    private JsonParser(Context context) {
        mContext = context;
        GsonBuilder builder = new GsonBuilder();
        // The pattern is used only when Gson binds java.util.Date fields.
        builder.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder.create();
    }

    public static synchronized JsonParser getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new JsonParser(context);
        }
        return mInstance;
    }

    public List<Package> parsePackageList(JSONArray jsonArray) {
        List<Package> list = new ArrayList<>();
        // jsonArray must be non-null. An empty array yields a new mutable ArrayList, while a
        // non-empty one yields Arrays.asList's fixed-size view, on which add or remove throws
        // UnsupportedOperationException.
        if (jsonArray.length() > 0) {
            // Gson reads org.json's escapes, such as \/ and \", as they are written.
            String dataStr = jsonArray.toString();
            list = Arrays.asList(gson.fromJson(dataStr, Package[].class));
        }
        return list;
    }

    /**
     * Same text-then-Gson path as parsePackageList, with the same fixed-size result for non-empty
     * input.
     */
    public List<ManageBalance> parseManageBalanceList(JSONArray jsonArray) {
        List<ManageBalance> list = new ArrayList<>();
        if (jsonArray.length() > 0) {
            String dataStr = jsonArray.toString();
            list = Arrays.asList(gson.fromJson(dataStr, ManageBalance[].class));
        }
        return list;
    }
    public List<PackageType> parsePackageTypeList(JSONArray jsonArray) {
        List<PackageType> list = new ArrayList<>();
        if (jsonArray.length() > 0) {
            String dataStr = jsonArray.toString();
            list = Arrays.asList(gson.fromJson(dataStr, PackageType[].class));
        }
        return list;
    }
    public List<Advert> parseAdvertsList(JSONArray jsonArray) {
        List<Advert> list = new ArrayList<>();
        if (jsonArray.length() > 0) {
            String dataStr = jsonArray.toString();
            list = Arrays.asList(gson.fromJson(dataStr, Advert[].class));
        }
        return list;
    }

}
