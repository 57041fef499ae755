/*
 * Hosts the app's main screen, where a bottom bar swaps the Home, Package and Info fragments into
 * one holder. A toolbar label switches the interface between Amharic and English by restarting the
 * activity. At start it loads a banner and an interstitial ad, sets up push notifications and asks
 * for call, camera and contacts permissions. It also compares a stored version number with the
 * server's, and when the server's is newer it downloads the service numbers and stores them with
 * that version in shared preferences. The back key first shows a ready interstitial, then returns
 * to Home from the other tabs, and only then falls back to the default behaviour.
 */
package com.syvefen.prepaidapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.syvefen.prepaidapp.fragments.HomeFragment;
import com.syvefen.prepaidapp.fragments.InfoFragment;
import com.syvefen.prepaidapp.fragments.PackageFragment;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.LanguageUtil;
import com.syvefen.prepaidapp.util.volly.HttpRequests;
import com.syvefen.prepaidapp.util.volly.VolleySingleton;
import com.onesignal.OneSignal;

import java.util.List;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public static final String TAG = "SplashActivityTag";
    @BindView(R.id.bottom_bar)
    SmoothBottomBar bottomBar;
    @BindView(R.id.toolbar_home_frag)
    Toolbar toolbarHomeFrag;
    @BindView(R.id.textViewLanguage)
    TextView textViewLanguage;

    AdView mAdView;
    /**
     * Read by onBackPressed, which shows it in place of a back action once it has loaded.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Both are reassigned on every fragment switch, and each transaction is used for exactly one
     * commit.
     */
    Fragment fragment;
    FragmentTransaction transaction;
    private HttpRequests httpRequests;
    /**
     * Assigned in initJson before its request is queued, so the network callbacks that read it
     * always find it set.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so whatever it changes is already in place when the layout
        // inflates.
        LanguageUtil.setLanguage(this);
        setContentView(R.layout.activity_main);
        // Must run before setSupportActionBar, onFragmentChange and initLang, which use
        // toolbarHomeFrag, bottomBar and textViewLanguage.
        ButterKnife.bind(this);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // loadAd looks up the banner by id, so it has to follow setContentView.
        loadAd();
        setSupportActionBar(toolbarHomeFrag);


        // Enable verbose OneSignal logging.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        httpRequests = new HttpRequests(this);
        initJson();
        askPermission();
        onFragmentChange();
        initLang();
    }

    /**
     * Wires the toggle and labels it with the language the user can switch to, not the current
     * one: under Amharic the label reads English, otherwise it reads Amharic.
     */
    private void initLang() {
        textViewLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LanguageUtil.getLanguage(MainActivity.this) == LanguageUtil.LANGUAGE_AMHARIC) {
                    LanguageUtil.setLanguage(MainActivity.this, LanguageUtil.LANGUAGE_ENGLISH);
                } else {
                    LanguageUtil.setLanguage(MainActivity.this, LanguageUtil.LANGUAGE_AMHARIC);
                }
                // The new instance's onCreate calls LanguageUtil.setLanguage again before
                // inflating, so the whole screen is rebuilt in the newly chosen language.
                reStart();
            }
        });

        if (LanguageUtil.getLanguage(this) == LanguageUtil.LANGUAGE_AMHARIC) {
            textViewLanguage.setText(R.string.menu_english);
        } else {
            textViewLanguage.setText(R.string.menu_amharic);
        }


    }

    /**
     * Asks for the three permissions through TedPermission. The result only shows a toast, and a
     * denial lists the refused permission names while leaving the app running.
     */
    private void askPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Toast.makeText(MainActivity.this, R.string.permission_granted, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(MainActivity.this, getString(R.string.permission_denied) + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)
                .check();
    }

    /**
     * Shows Home first under a tag, then installs the tab listener. Index 0 is Home, 1 is
     * PackageFragment with false and no package, and 2 is Info. Any other index commits an empty
     * transaction. Tab switches replace the fragment without a tag.
     */
    private void onFragmentChange() {
        transaction = getSupportFragmentManager().beginTransaction();
        fragment = HomeFragment.newInstance();
        transaction.replace(R.id.frag_holder, fragment, "PREPAIED_APP_MAIN_FRAGMENTS");
        transaction.commit();
        bottomBar.setOnItemSelectedListener(i -> {
            transaction = getSupportFragmentManager().beginTransaction();
            if (i == 0) {
                fragment = HomeFragment.newInstance();
                transaction.replace(R.id.frag_holder, fragment);
            } else if (i == 1) {
                fragment = PackageFragment.newInstance(false, null);
                transaction.replace(R.id.frag_holder, fragment);
            } else if (i == 2) {
                fragment = InfoFragment.newInstance();
                transaction.replace(R.id.frag_holder, fragment);
            }
            transaction.commit();

            return false;
        });
    }

    /**
     * Opens PackageFragment for one chosen package, then moves the bar highlight to index 1 so the
     * selected tab matches the shown fragment.
     */
    public void goToPackage(com.syvefen.prepaidapp.models.Package packageItem) {
        transaction = getSupportFragmentManager().beginTransaction();
        fragment = PackageFragment.newInstance(true, packageItem);
        transaction.replace(R.id.frag_holder, fragment);
        transaction.commit();
        bottomBar.setItemActiveIndex(1);
    }

    /**
     * Starts a fresh instance and finishes this one, so the UI is built again from onCreate.
     */
    private void reStart() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {

        // A loaded interstitial consumes this whole back press; the fragment logic runs only on a
        // later press.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return;
        }

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frag_holder);

        // Package and Info both lead back to Home, with the bar highlight reset to index 0. The
        // shown transactions never use addToBackStack, so without these branches back would go
        // straight to the default behaviour.
        if (f instanceof PackageFragment) {
            bottomBar.setItemActiveIndex(0);
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = HomeFragment.newInstance();
            transaction.replace(R.id.frag_holder, fragment, "PREPAIED_APP_MAIN_FRAGMENTS");
            transaction.commit();
        } else if (f instanceof InfoFragment) {
            bottomBar.setItemActiveIndex(0);
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = HomeFragment.newInstance();
            transaction.replace(R.id.frag_holder, fragment, "PREPAIED_APP_MAIN_FRAGMENTS");
            transaction.commit();
        } else if (f instanceof HomeFragment) {

            // From Home, or from any other fragment in the holder, the default back behaviour
            // runs.
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Asks the server for the current data version and fetches the numbers only when that version
     * is newer than the stored one. For example, stored 3 and server 5 trigger
     * fetchServiceNumbers(5), while stored 5 and server 5 do nothing. On a first run the stored
     * value defaults to 0, so any positive server version triggers a fetch.
     */
    private void initJson() {
        preferences = getSharedPreferences("ETHIO_TEL_APP", Context.MODE_PRIVATE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.ethioTelJsonUrl + "getApi.php",
                response -> {
                    try {
                        int saved_api = preferences.getInt("ETHIO_TEL_API", 0);
                        int api = new JSONObject(response).getInt("api");
                        if (saved_api < api) fetchServiceNumbers(api);
                    } catch (JSONException e) {
                        // A malformed reply is only logged, and stored data stays as it is.
                        Log.d(TAG, "initJson: " + e.getMessage());
                    }
                },
                error -> {
                    // Fall back to the bundled numbers if none are stored yet
                    if (preferences.getString("ETHIO_TEL_NUMBERS", null) == null)
                        preferences.edit()
                                .putString("ETHIO_TEL_NUMBERS", Constants.initJson.toString())
                                .commit();
                });
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Downloads the numbers for the given version and passes that version on, so it is stored only
     * together with the data it belongs to.
     */
    private void fetchServiceNumbers(int api) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.ethioTelJsonUrl + "getJson.php",
                response -> {
                    try {
                        saveNewJson(api, new JSONObject(response));
                    } catch (JSONException e) {
                        Log.d(TAG, "initJson: " + e.getMessage());
                    }
                },
                error -> {
                    // Fall back to the bundled numbers if none are stored yet
                    Log.d(TAG, "onErrorResponse: " + error.getMessage());
                    if (preferences.getString("ETHIO_TEL_NUMBERS", null) == null)
                        preferences.edit()
                                .putString("ETHIO_TEL_NUMBERS", Constants.initJson.toString())
                                .commit();
                });
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Writes the version and the numbers in one synchronous commit, so both change together.
     */
    private void saveNewJson(int api, JSONObject json) {
        preferences.edit()
                .putInt("ETHIO_TEL_API", api)
                .putString("ETHIO_TEL_NUMBERS", json.toString())
                .commit();
    }

    /**
     * Requests a banner and an interstitial with one shared AdRequest, and the banner is made
     * visible only from its load callback. Any exception is shown as a long toast instead of
     * stopping onCreate.
     */
    private void loadAd() {
        try {
            // Load banner ad
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });

            // Load Interstitial ad
            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id is set before loadAd is called for this interstitial.
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad_unit));
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
