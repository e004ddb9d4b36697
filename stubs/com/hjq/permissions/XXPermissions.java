// Stand-in for XXPermissions (a JitPack AAR): checks and requests runtime permissions, and the
// all-files access (MANAGE_EXTERNAL_STORAGE) through its settings page.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 1025;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        return getDenied(context, names).isEmpty();
    }

    public static List<String> getDenied(Context context, String... names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (!granted(context, name)) denied.add(name);
        }
        return denied;
    }

    private static boolean granted(Context context, String name) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return isStorageManager();
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    /** All-files access, asked of the storage that the device answers for as its external one. */
    private static boolean isStorageManager() {
        // There is no check of the Android release here; XXPermissions treats all-files access as
        // the storage read and write permissions on releases that lack it.
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /** Opens the app's settings page, where the user can grant what was denied for good. */
    public static void startPermissionActivity(Activity activity, List<String> names) {
        // The app-details page is always opened, whatever the names; XXPermissions picks a page to
        // suit them, such as the all-files access page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = getDenied(activity, permissions.toArray(new String[0]));
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Headless fragment that asks and hears the answer. */
    public static class RequestFragment extends Fragment {
        List<String> names;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (names.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && !isStorageManager()) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CODE);
            } else {
                askRuntime();
            }
        }

        private void askRuntime() {
            List<String> runtime = new ArrayList<>();
            for (String name : getDenied(getActivity(), names.toArray(new String[0]))) {
                if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)) runtime.add(name);
            }
            if (runtime.isEmpty()) {
                finish();
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) askRuntime();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE) finish();
        }

        private void finish() {
            Activity activity = getActivity();
            List<String> denied = getDenied(activity, names.toArray(new String[0]));
            List<String> granted = new ArrayList<>(names);
            granted.removeAll(denied);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String name : denied) {
                    if (!activity.shouldShowRequestPermissionRationale(name)) never = true;
                }
                callback.onDenied(denied, never);
            }
        }
    }
}
