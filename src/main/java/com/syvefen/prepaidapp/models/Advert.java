/*
 * A Gson model of a single advert entry, read-only through getters.
 */
package com.syvefen.prepaidapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the advert server's "advert" array.
 */
public class Advert {
    /**
     * Gson fills each field from the JSON key in its SerializedName. A key missing from the reply
     * leaves a String field null and advertType at 0.
     */
    @SerializedName("image_medium_path")
    String imageMediumPath;
    @SerializedName("advert_logo")
    String advertLogo;
    @SerializedName("advert_title")
    String advertTitle;
    @SerializedName("advert_description")
    String advertDescription;
    @SerializedName("action_text")
    String actionText;
    /**
     * The only numeric field; it holds the advert's type as sent in the JSON.
     */
    @SerializedName("advert_type")
    int advertType;
    @SerializedName("url")
    String url;

    public String getImageMediumPath() {
        return imageMediumPath;
    }

    public String getAdvertLogo() {
        return advertLogo;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public String getAdvertDescription() {
        return advertDescription;
    }

    public String getActionText() {
        return actionText;
    }

    public int getAdvertType() {
        return advertType;
    }

    public String getUrl() {
        return url;
    }
}
