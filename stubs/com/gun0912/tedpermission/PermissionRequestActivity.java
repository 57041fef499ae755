/*
 * Part of the TedPermission stand-in (com.gun0912.tedpermission): a translucent activity that asks
 * Android for the permissions TedPermission.check() found missing, then tells the listener the
 * outcome (the denied message first, on a denial) and finishes.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";
    /** The listener of the request in progress; an Intent can't carry it. */
    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        List<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        PermissionListener answer = listener;
        listener = null;
        finish();
        if (answer == null) return;
        if (denied.isEmpty()) {
            answer.onPermissionGranted();
            return;
        }
        int deniedMessage = getIntent().getIntExtra(EXTRA_DENIED_MESSAGE, 0);
        if (deniedMessage != 0) Toast.makeText(this, deniedMessage, Toast.LENGTH_LONG).show();
        answer.onPermissionDenied(denied);
    }
}
