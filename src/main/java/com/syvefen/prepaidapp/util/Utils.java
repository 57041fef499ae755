/*
 * Reads the app's configuration JSON from private SharedPreferences, falling back to
 * Constants.initJson when nothing is stored, and hands out package types, packages, manage_balance
 * USSD templates and tariff values from it. Every getter re-reads and re-parses the whole string,
 * so a newly saved configuration is picked up on the next call with no cache to clear. Array
 * sections are decoded through JsonParser; a JSONException is printed and the method returns its
 * empty-list, null or 0.0 default.
 */
package com.syvefen.prepaidapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.syvefen.prepaidapp.models.ManageBalance;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.models.PackageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static Utils utils;
    private static SharedPreferences preferences;
    private final String TAG = "UTILS123123";
    private static Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * Preferences are opened only on the first call; every call still builds a new Utils and
     * replaces the shared static context with the one passed in.
     */
    public static Utils getInstance(Context context) {
        if(utils == null){
            preferences = context.getSharedPreferences("ETHIO_TEL_APP", Context.MODE_PRIVATE);
        }
        utils = new Utils(context);
        return utils;
    }
    /**
     * Returns an empty list if the package_type key is missing or the stored text is not valid
     * JSON.
     */
    public List<PackageType> getAllPackageTypes(){
        List<PackageType> packageTypeList = new ArrayList<>();
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS", Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray packageJSON = jo.getJSONArray("package_type");
            packageTypeList = JsonParser.getInstance(context).parsePackageTypeList(packageJSON);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageTypeList;
    }
    /**
     * Linear scan in which the first type whose id equals type_id wins, so duplicate ids resolve
     * to the earliest entry; null when none match or the JSON fails.
     */
    public PackageType getPackageType(int type_id){
        List<PackageType> packageTypeList = new ArrayList<>();
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS", Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray packageJSON = jo.getJSONArray("package_type");
            packageTypeList = JsonParser.getInstance(context).parsePackageTypeList(packageJSON);
            for (PackageType pt: packageTypeList){
                if(pt.getId() == type_id){
                    return pt;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the source order of the packages whose isFeatured is true; the result is empty when
     * none are featured or parsing fails.
     */
    public List<Package> getFeaturedPackages(){
        List<Package> packageList = new ArrayList<>();
        List<Package> featuredPackages = new ArrayList<>();
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray packageJSON = jo.getJSONArray("package");
            packageList = JsonParser.getInstance(context).parsePackageList(packageJSON);
            for(Package  p:packageList){
                if(p.isFeatured()){
                    featuredPackages.add(p);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return featuredPackages;
    }

    /**
     * The list may be Arrays.asList's fixed-size view from JsonParser, so copy it before adding or
     * removing.
     */
    public List<Package> getAllPackages(){
        List<Package> packageList = new ArrayList<>();
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray packageJSON = jo.getJSONArray("package");
            packageList = JsonParser.getInstance(context).parsePackageList(packageJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageList;
    }

    /**
     * get804USSD to get807USSD read positions 0 to 3 of manage_balance, so the stored array order
     * must stay fixed. Only JSONException is caught: an array shorter than the needed index throws
     * IndexOutOfBoundsException to the caller, and a malformed string gives null.
     */
    public ManageBalance get804USSD(){
        List<ManageBalance> manageBalanceList = new ArrayList<>();
        ManageBalance ussd804 = null;
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray mbJson = jo.getJSONArray("manage_balance");
            manageBalanceList = JsonParser.getInstance(context).parseManageBalanceList(mbJson);
            ussd804 = manageBalanceList.get(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ussd804;
    }
    /**
     * Index 1; this one template supplies both the self and the gift recharge strings used by
     * USSDCaller.rechargeBalance.
     */
    public ManageBalance get805USSD(){
        List<ManageBalance> manageBalanceList = new ArrayList<>();
        ManageBalance ussd805 = null;
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray mbJson = jo.getJSONArray("manage_balance");
            manageBalanceList = JsonParser.getInstance(context).parseManageBalanceList(mbJson);
            ussd805 = manageBalanceList.get(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ussd805;
    }
    /**
     * Index 2, dialed by USSDCaller.transferBalance.
     */
    public ManageBalance get806USSD(){
        List<ManageBalance> manageBalanceList = new ArrayList<>();
        ManageBalance ussd806 = null;
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray mbJson = jo.getJSONArray("manage_balance");
            manageBalanceList = JsonParser.getInstance(context).parseManageBalanceList(mbJson);
            ussd806 = manageBalanceList.get(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ussd806;
    }
    /**
     * Index 3, dialed by USSDCaller.sendCallMeBackRequest.
     */
    public ManageBalance get807USSD(){
        List<ManageBalance> manageBalanceList = new ArrayList<>();
        ManageBalance ussd807 = null;
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONArray mbJson = jo.getJSONArray("manage_balance");
            manageBalanceList = JsonParser.getInstance(context).parseManageBalanceList(mbJson);
            ussd807 = manageBalanceList.get(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ussd807;
    }


    /**
     * type must be non-null and selects the key: "minute", "sms" or "mb". Any other type, a
     * missing key or a missing tariff object returns 0.0, so callers cannot tell an unset rate
     * from a zero rate. getDouble also accepts integer values, so 1 becomes 1.0.
     */
    public double getTariff(String type){
        double tariffN = 0.0;
        String numberStr = preferences.getString("ETHIO_TEL_NUMBERS",Constants.initJson.toString());
        try {
            JSONObject jo = new JSONObject(numberStr);
            JSONObject tariffJson = jo.getJSONObject("tariff");
            if(type.equals("minute")){
                tariffN = tariffJson.getDouble("voice_per_minute");
            }else if(type.equals("sms")){
                tariffN = tariffJson.getDouble("sms_per_send");
            }else if(type.equals("mb")){
                tariffN = tariffJson.getDouble("data_per_mb");
            }
        Log.d(TAG, "getTariff:  "+tariffN);
        } catch (JSONException e) {
            Log.d(TAG, "getTariff: JSONException "+e.getMessage());
            e.printStackTrace();
        }
        return tariffN;
    }

}
