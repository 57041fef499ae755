/*
 * Persists the chosen UI language as an int in the default SharedPreferences and applies it by
 * switching the app locale. setLanguage(context, id) only stores the choice; it takes effect when
 * setLanguage(context) reads it back and calls updateLocalResources with "am" or "en".
 */
package com.syvefen.prepaidapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LanguageUtil {

    public static String CURRENT_LANGUAGE = "current_language";
    public static int LANGUAGE_AMHARIC = 1;
    public static int LANGUAGE_ENGLISH = 2;
    public static int DEFAULT_LANGUAGE = LANGUAGE_ENGLISH;


    public static void setLanguage(Context context) {
        if (LanguageUtil.getLanguage(context) == LanguageUtil.LANGUAGE_AMHARIC) {
            LanguageUtil.updateLocalResources(context, "am");
        } else {
            LanguageUtil.updateLocalResources(context, "en");

        }
    }

    /**
     * Any stored value other than LANGUAGE_AMHARIC, including a missing key or an unknown id such
     * as 7, comes back as English, so callers only ever see 1 or 2.
     */
    public static int getLanguage(Context context) {
        int lanCode = LanguageUtil.getIntegerPreference(context, CURRENT_LANGUAGE, LanguageUtil.DEFAULT_LANGUAGE);
        return (lanCode == LanguageUtil.LANGUAGE_AMHARIC) ? LanguageUtil.LANGUAGE_AMHARIC : LanguageUtil.DEFAULT_LANGUAGE;
    }

    public static void setLanguage(Context context, int languageID) {
        setIntegerPreference(context, CURRENT_LANGUAGE, languageID);
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return (sharedPref != null) ? sharedPref.getInt(key, defaultValue) : defaultValue;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded; false is also returned
     * when no preferences object is available.
     */
    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPref != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * Sets both the JVM default Locale and the resources' configuration; the fresh Configuration
     * carries only the locale. Any exception is swallowed, so a failed switch gives the caller no
     * signal.
     */
    public static void updateLocalResources(Context context, String code) {
        try {
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } catch (Exception ignore) {
        }
    }

}
