/*
 * Base class for the Robolectric tests. Before each test it nulls a set of static singleton fields
 * by reflection, takes the Robolectric application, and starts a PrepaidBackend over the data
 * directory. Starting the backend also rewrites the URL fields in Constants to point at it, and
 * the backend is stopped after each test. Subclasses use the helpers to grant permissions, read
 * the app's preferences, start MainActivity, click views, and drain the main looper or poll it for
 * up to 10 s. answerPermissions and nextStarted both take intents from the shadow application's
 * queue of started activities, so each call removes what a later call would see.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ViewModelProvider;

import backend.PrepaidBackend;

import com.gun0912.tedpermission.PermissionRequestActivity;

import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.JsonParser;
import com.syvefen.prepaidapp.util.USSDCaller;
import com.syvefen.prepaidapp.util.Utils;
import com.syvefen.prepaidapp.util.Validator;
import com.syvefen.prepaidapp.util.volly.VolleySingleton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the backend stand-in on 127.0.0.1, points the app's settings at it, and clears the app's
 * and lifecycle's singletons, which would otherwise keep the previous test's context.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set in setUpApp. Permissions and the queue of started activities are read and changed
     * through its shadow.
     */
    protected Application app;
    /**
     * The instance last started by startBackend. It is replaced when a test swaps the data
     * directory, and the one current at the end of the test is the one stopped.
     */
    protected PrepaidBackend backend;

    @Before
    public void setUpApp() throws Exception {
        // Each pair is a class and the name of one of its static fields. A null receiver works in
        // Field.set only because the fields are static. If a field is renamed, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        for (Object[] f : new Object[][]{{Utils.class, "utils"}, {Validator.class, "validator"}, {JsonParser.class, "mInstance"},
                {USSDCaller.class, "mInstance"}, {VolleySingleton.class, "mInstance"},
                {ViewModelProvider.AndroidViewModelFactory.class, "sInstance"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // The path is relative, so it resolves against the working directory of the test run.
        startBackend(new File("stubs/backend/data"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected void startBackend(File dataDir) throws Exception {
        // The previous instance is stopped before the field is overwritten; otherwise it would
        // keep running with nothing left to stop it.
        if (backend != null) backend.stop();
        backend = new PrepaidBackend(dataDir, 0);
        // The Constants fields are static, so every new backend rewrites all three. The first two
        // end in a slash and act as bases, while the third is a complete endpoint address.
        Constants.ethioTelJsonUrl = backend.getBaseUrl() + "EthioTel/";
        Constants.webAPIUrl = backend.getBaseUrl() + "advertManager/";
        Constants.webAdvertAPIUrl = backend.getBaseUrl() + "advertManager/api/advert/getNotExpired";
    }

    protected void grant(String... permissions) {
        // The grant is application-wide, so later permission checks in any activity see it as
        // granted.
        shadowOf(app).grantPermissions(permissions);
    }

    protected void grantAll() {
        // These are the three permissions MainActivity asks for at start, so granting them all
        // lets a test skip the start-up request.
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
    }

    protected SharedPreferences prefs() {
        // Tests seed and inspect the app's stored state through this preferences file, as
        // MainActivityTest and PackagesTest do.
        return app.getSharedPreferences("ETHIO_TEL_APP", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (Volley and Glide answer on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        // The condition is checked after every idle pass, so one that already holds returns after
        // a single pass. The 10 ms sleep gives background threads time to post their answers to
        // the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrowing the interrupt unchecked keeps the helper free of a throws clause.
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Runs the main looper for the given time, for checks that something did not happen. */
    protected void idleFor(long millis) throws InterruptedException {
        // Unlike waitFor, there is no early exit. The whole period is always spent, which is what
        // a check for absence needs.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected MainActivity startMain() {
        // setup() takes the activity through create, start and resume. The idle then runs work it
        // posted, such as fragment transactions.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected void click(View root, int id) {
        // If the id is not under root, findViewById returns null and the click throws
        // NullPointerException.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the permission request that TedPermission started, checks that it asks for exactly
     * these permissions and answers it as the user would, refusing the denied ones.
     */
    protected void answerPermissions(String[] asked, String... denied) {
        // This must be the first queued intent. Anything the app started earlier would be taken
        // here instead of the permission request.
        Intent request = nextStarted();
        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(asked, last.requestedPermissions);
        // Discarded, so the test's own later nextStarted calls do not see the system dialog.
        nextStarted(); // Android's own permission dialog
        // The array starts at 0, which is PERMISSION_GRANTED, so only denied entries are
        // overwritten. For example, asking CALL_PHONE, CAMERA and READ_CONTACTS with CAMERA denied
        // gives {0, -1, 0}. CALL_PHONE and READ_CONTACTS are then also granted on the application,
        // so later checks agree with the answer.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            if (Arrays.asList(denied).contains(asked[i])) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                grant(asked[i]);
            }
        }
        activity.onRequestPermissionsResult(last.requestCode, asked, results);
        assertTrue(activity.isFinishing());
        // Runs the main-thread work the answer triggers, such as toasts, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started anywhere in the app, or null. */
    protected Intent nextStarted() {
        // Taking the intent removes it from the queue, so a second call returns the next one, or
        // null.
        return shadowOf(app).getNextStartedActivity();
    }
}
