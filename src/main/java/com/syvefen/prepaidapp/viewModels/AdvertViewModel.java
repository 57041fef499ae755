/*
 * Fetches adverts for this app's package name, keeps the raw "advert" array in shared preferences,
 * and exposes the parsed list through LiveData. A successful fetch writes the cache before
 * posting. A missing or malformed "advert" array, or any request error, posts the list rebuilt
 * from the cache instead. Observers get results through getAdvertList after calling getAdverts.
 */
package com.syvefen.prepaidapp.viewModels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvefen.prepaidapp.models.Advert;
import com.syvefen.prepaidapp.util.JsonParser;
import com.syvefen.prepaidapp.util.volly.HttpRequests;
import com.syvefen.prepaidapp.util.volly.VollyCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertViewModel extends AndroidViewModel {
    public static final String TAG = "AdvertViewModelTag";

    private Application application;
    private JsonParser jsonParser;
    private MutableLiveData<List<Advert>> advertList;
    private SharedPreferences preferences;

    public AdvertViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        // Holds no value until the first fetch posts one.
        advertList = new MutableLiveData<>();
        jsonParser=JsonParser.getInstance(application);
    }

    public void getAdverts(){
        Log.d(TAG, "getAdverts: ");
        HttpRequests httpRequests=new HttpRequests(application.getBaseContext());
        String packageName = application.getApplicationContext().getPackageName();
        Log.d(TAG, "PACKAGE_NAME: "+ packageName);
        httpRequests.getAdverts(application.getBaseContext(), packageName, new VollyCallback() {
            @Override
            public void onJsonReceive(JSONObject jsonObject) {
                Log.d(TAG, "onJsonReceive: ");
                try {
                    Log.d(TAG, "onJsonReceive: try");
                    JSONArray jsonArray=jsonObject.getJSONArray("advert");
                    // The array is cached before parsing, so the stored text is the raw server
                    // array for later fallbacks.
                    saveAdvertCache(jsonArray.toString());
                    // postValue lets this run off the main thread, and observers receive the list
                    // on the main thread.
                    advertList.postValue(jsonParser.parseAdvertsList(jsonArray));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onJsonReceive: JSONException"+e.getMessage());
                    try {
                        advertList.postValue(jsonParser.parseAdvertsList(new JSONArray(getAdvertCache())));
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Falls back to the last cached adverts when the request itself fails.
                try {
                    advertList.postValue(jsonParser.parseAdvertsList(new JSONArray(getAdvertCache())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void saveAdvertCache(String jsonArray) {
        preferences=application.getSharedPreferences("ETHIO_TEL_APP",Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread.
        preferences.edit().putString("APP_ADVERTS",jsonArray).commit();
    }

    private String getAdvertCache() {
        preferences=application.getSharedPreferences("ETHIO_TEL_APP",Context.MODE_PRIVATE);
        // The "[]" default lets a first run with no cache parse as an empty JSON array rather than
        // fail.
        return preferences.getString("APP_ADVERTS","[]");
    }

    public MutableLiveData<List<Advert>> getAdvertList() {
        return advertList;
    }
}
