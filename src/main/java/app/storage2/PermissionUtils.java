/*
 * Keeps one pending request in static fields. requestMissingPermissions stores the callback and
 * the original list, then opens either the all-files access settings or the runtime dialog. The
 * two result methods, forwarded by the activity, close the request. All-files access always goes
 * first, through settings, and the other permissions are asked only after the user returns.
 */
package app.storage2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks only for the permissions that are still missing and tells the caller once the answer is
 * in. The activity forwards its permission and activity results here.
 */
public class PermissionUtils {
    public static final int REQUEST_CODE = 1024;

    public interface PermissionCallback {
        void onResult(boolean isGranted);
    }

    /**
     * Set only while a request waits; a new request replaces both fields.
     */
    private static PermissionCallback pending;
    private static String[] pendingPermissions;

    public static void requestMissingPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // Copied into an ArrayList so the storage permission can be removed from it.
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            // Everything is already granted: the answer comes at once and no state is stored.
            callback.onResult(true);
            return;
        }
        pending = callback;
        pendingPermissions = permissions;
        // Example: MANAGE_EXTERNAL_STORAGE and CAMERA are both denied. Settings opens now, and
        // CAMERA is requested in onActivityResult once the user returns.
        if (missing.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = true;
        // Any denial makes the result false; an empty grantResults leaves it true.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finish(granted);
    }

    /** Back from the all-files access settings: asks for the rest, or reports. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        List<String> missing = missing(activity, pendingPermissions);
        // If storage access is still denied, the request ends with false and the other permissions
        // are never asked.
        if (missing.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            finish(false);
        } else if (missing.isEmpty()) {
            finish(true);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private static void finish(boolean granted) {
        // State is cleared before the callback, so the callback can start a new request.
        PermissionCallback callback = pending;
        pending = null;
        pendingPermissions = null;
        callback.onResult(granted);
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        return new ArrayList<>(XXPermissions.getDenied(activity, permissions));
    }
}
