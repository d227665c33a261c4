/*
 * Wraps the AndroidX runtime-permission calls. Activities use it to check one grant, to ask for
 * several permissions, and to open the app's system details page, where permissions can be changed
 * by hand.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests, and the app's system settings page.
 */
public class PermissionUtil {

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The answer arrives later in the activity's onRequestPermissionsResult, tagged with
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page rather than the general settings
        // list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
