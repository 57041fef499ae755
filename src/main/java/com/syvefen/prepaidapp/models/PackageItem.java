/*
 * Holds one purchasable bundle as Gson decodes it from JSON: a price, minute, megabyte and SMS
 * amounts, a combination flag, a type id and two ready-made dial strings. USSDCaller.buyPackage
 * dials fullUssdNoSelf for the user's own line, or fullUssdNoGift with its "phone" placeholder
 * replaced for another number.
 */
package com.syvefen.prepaidapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed through Java serialization as long as every field
 * stays serializable.
 */
public class PackageItem implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("money")
    double money;
    @SerializedName("minute")
    int minute;
    @SerializedName("data_mb")
    int dataMb;
    @SerializedName("sms")
    int sms;
    @SerializedName("is_combination")
    boolean isCombination;
    @SerializedName("full_ussd_no_self")
    String fullUssdNoSelf;
    @SerializedName("full_ussd_no_gift")
    String fullUssdNoGift;
    @SerializedName("package_type")
    int packageType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getDataMb() {
        return dataMb;
    }

    public void setDataMb(int dataMb) {
        this.dataMb = dataMb;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public boolean isCombination() {
        return isCombination;
    }

    public void setCombination(boolean combination) {
        isCombination = combination;
    }

    public String getFullUssdNoSelf() {
        return fullUssdNoSelf;
    }

    public void setFullUssdNoSelf(String fullUssdNoSelf) {
        this.fullUssdNoSelf = fullUssdNoSelf;
    }

    public String getFullUssdNoGift() {
        return fullUssdNoGift;
    }

    public void setFullUssdNoGift(String fullUssdNoGift) {
        this.fullUssdNoGift = fullUssdNoGift;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
}
