/*
 * Stand-in for TedPermission (com.gun0912.tedpermission), which no registry here serves. check()
 * grants when every asked permission is held; otherwise it starts PermissionRequestActivity, which
 * asks Android for the missing ones and answers the listener (one request at a time).
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    private int deniedMessage;
    private String[] permissions = new String[0];

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setDeniedMessage(int stringRes) {
        this.deniedMessage = stringRes;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Neither a missing listener nor an empty permission list is checked here, unlike
     * TedPermission, which throws IllegalArgumentException; in this stub no permissions grants at
     * once.
     */
    public void check() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        PermissionRequestActivity.listener = listener;
        context.startActivity(new Intent(context, PermissionRequestActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putStringArrayListExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, denied)
                .putExtra(PermissionRequestActivity.EXTRA_DENIED_MESSAGE, deniedMessage));
    }
}
