// Stand-in for TedPermission 2.x com.gun0912.tedpermission.PermissionListener (library not served).
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
