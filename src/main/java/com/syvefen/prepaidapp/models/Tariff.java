/*
 * Carries per-unit tariff values under the JSON keys of the stored tariff object. Utils.getTariff
 * reads these same keys straight from the JSON as doubles rather than through this class, so these
 * int fields are not on that path.
 */
package com.syvefen.prepaidapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tariff implements Serializable {
    @SerializedName("voice_per_minute")
    int voice_per_minute;
    @SerializedName("sms_per_send")
    int sms_per_send;
    @SerializedName("data_per_mb")
    int data_per_mb;
    public int getVoice_per_minute() {
        return voice_per_minute;
    }

    public void setVoice_per_minute(int voice_per_minute) {
        this.voice_per_minute = voice_per_minute;
    }

    public int getSms_per_send() {
        return sms_per_send;
    }

    public void setSms_per_send(int sms_per_send) {
        this.sms_per_send = sms_per_send;
    }

    public int getData_per_mb() {
        return data_per_mb;
    }

    public void setData_per_mb(int data_per_mb) {
        this.data_per_mb = data_per_mb;
    }
}
