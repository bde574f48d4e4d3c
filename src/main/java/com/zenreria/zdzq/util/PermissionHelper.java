/*
 * Runs an action once a set of permissions is held and asks the user only when one is missing.
 * request checks with isGranted and shows the reason in a dialog. On OK it registers a lifecycle
 * observer, then opens either the system prompt or the all-files settings screen; the observer
 * runs the listener on a later resume where isGranted holds.
 */
package com.zenreria.zdzq.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;

/**
 * Asks for permissions with a reason and runs a callback once they are all held.
 */
public class PermissionHelper {

    /**
     * Runs listener at once when every permission is held. Otherwise the reason is shown; on
     * consent the system is asked (the all-files-access settings screen for
     * MANAGE_EXTERNAL_STORAGE), and listener runs when the screen comes back with all of them held.
     */
    public static void request(Context context, String reason, OnGrantedListener listener, String... permissions) {
        if (isGranted(context, permissions)) {
            listener.onGranted();
            return;
        }
        // Reached only when some permission is missing; if the context is not a ComponentActivity,
        // the cast throws ClassCastException.
        ComponentActivity activity = (ComponentActivity) context;
        // Cancel only closes the dialog, and the listener then never runs for this request.
        new AlertDialog.Builder(activity)
                .setMessage(reason)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Registered before the request so that the resume after the system screen is
                    // seen. Until every permission is held, the observer checks again on each
                    // resume; it then removes itself, so the listener runs at most once.
                    activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_RESUME && isGranted(activity, permissions)) {
                                source.getLifecycle().removeObserver(this);
                                listener.onGranted();
                            }
                        }
                    });
                    if (Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        // All-files access is granted on a settings screen for this package, not
                        // through requestPermissions.
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())));
                    } else {
                        // The observer picks up the outcome on resume; request code 0 is not used
                        // by this class.
                        activity.requestPermissions(permissions, 0);
                    }
                })
                .show();
    }

    private static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // isExternalStorageManager answers for all-files access, and every other permission
            // goes through checkSelfPermission.
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Environment.isExternalStorageManager()
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        // An empty permission list counts as all granted, so request runs the listener at once.
        return true;
    }

    public interface OnGrantedListener {
        void onGranted();
    }
}
