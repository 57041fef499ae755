package com.syvefen.prepaidapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one manage_balance entry: the USSD template for dialing for oneself and, for
 * recharge, the one for a gift.
 */
public class ManageBalance implements Serializable {
    @SerializedName("name")
    int name;
    @SerializedName("full_ssd")
    String full_ssd;
    @SerializedName("full_ssd_gift")
    String full_ssd_gift;

    public String getFull_ssd() {
        return full_ssd;
    }

    public String getFull_ssd_gift() {
        return full_ssd_gift;
    }
}
