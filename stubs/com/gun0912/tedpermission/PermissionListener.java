/*
 * Stand-in for TedPermission's PermissionListener (com.gun0912.tedpermission), which no registry
 * here serves: the callback that TedPermission.check() answers.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
