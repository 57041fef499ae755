package com.syvefen.prepaidapp.util;

import android.content.Context;

/**
 * The language code of the stored choice: "am" for Amharic, "en" for anything else, as
 * LanguageUtil.setLanguage applies it.
 */
public class LocaleHelper {

    public static String getLang(Context context) {
        return LanguageUtil.getLanguage(context) == LanguageUtil.LANGUAGE_AMHARIC ? "am" : "en";
    }
}
