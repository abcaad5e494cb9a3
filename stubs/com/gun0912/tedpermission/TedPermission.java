// Stand-in for TedPermission 2.x com.gun0912.tedpermission.TedPermission (library not served): check()
// asks the platform whether each permission is granted (ContextCompat.checkSelfPermission) and
// calls the listener on the main thread: granted when all are, else denied with the missing ones.
// The texts of the settings dialog are kept; no dialog is shown.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {

    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private CharSequence deniedTitle;
        private CharSequence deniedMessage;
        private CharSequence gotoSettingButtonText;

        Builder(Context context) { this.context = context; }

        public Builder setPermissionListener(PermissionListener listener) { this.listener = listener; return this; }
        public Builder setPermissions(String... permissions) { this.permissions = permissions; return this; }
        public Builder setDeniedTitle(CharSequence title) { deniedTitle = title; return this; }
        public Builder setDeniedMessage(CharSequence message) { deniedMessage = message; return this; }
        public Builder setGotoSettingButtonText(CharSequence text) { gotoSettingButtonText = text; return this; }

        /**
         * No request is made here: permissions not already granted are reported as denied, whereas
         * the library asks the user and shows the settings dialog.
         */
        public void check() {
            if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            if (permissions == null || permissions.length == 0) throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            final ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
            }
            final PermissionListener l = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (denied.isEmpty()) l.onPermissionGranted();
                    else l.onPermissionDenied(denied);
                }
            });
        }
    }
}
