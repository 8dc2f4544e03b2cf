/*
 * Stand-in for Nammu (the library is not served here): asks for runtime permissions. When every
 * permission asked for is already granted, the callback hears permissionGranted at once. Otherwise
 * they are requested through ActivityCompat.requestPermissions under a request code of their own,
 * and the activity's onRequestPermissionsResult, handed on here, tells the callback: granted when
 * every result is PERMISSION_GRANTED, refused otherwise (an empty result is a cancelled request).
 */
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class Nammu {

    private static final int FIRST_REQUEST_CODE = 0x4e00;

    private static final Map<Integer, PermissionCallback> pendingRequests = new HashMap<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    private Nammu() {
    }

    /**
     * Nothing to set up: the permission state is read from the activity that asks.
     */
    public static void init(Context context) {
    }

    public static synchronized void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.permissionGranted();
            return;
        }
        int requestCode = nextRequestCode++;
        pendingRequests.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingRequests.remove(requestCode);
        if (callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
