package com.elrelia.mobile.asimov.runTimePermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A window-less activity that asks the system for the permissions it is started with and hands
 * each result to PermissionsManager, under the name it was asked by. "ONLY_" before a name asks
 * for that permission alone; "Settings.ACTION_MANAGE_OVERLAY_PERMISSION" opens the overlay
 * settings page and reports whether the app may now draw over other apps.
 */
public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "PermissionsActivity.permissions";
    private static final String OVERLAY = "Settings.ACTION_MANAGE_OVERLAY_PERMISSION";
    private static final String ONLY_PREFIX = "ONLY_";
    private static final int PERMISSIONS_REQUEST = 4001;
    private static final int OVERLAY_REQUEST = 4002;

    /**
     * System permission to the name its result is reported under.
     */
    private final Map<String, String> requested = new LinkedHashMap<>();

    public static Intent getIntent(Context context, Set<String> permissions) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        // Callers may hold the application context or start it from a notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        boolean overlay = false;
        if (names != null) {
            for (String name : names) {
                if (OVERLAY.equals(name)) {
                    overlay = true;
                } else {
                    requested.put(name.startsWith(ONLY_PREFIX) ? name.substring(ONLY_PREFIX.length()) : name, name);
                }
            }
        }
        if (savedInstanceState != null) {
            // The request is still open from before the recreation; its result comes here.
            return;
        }

        if (overlay) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(settings, OVERLAY_REQUEST);
        } else if (!requested.isEmpty()) {
            ActivityCompat.requestPermissions(this, requested.keySet().toArray(new String[0]), PERMISSIONS_REQUEST);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // Denied without the system offering a rationale: the user chose "don't ask again".
            boolean permanentlyDenied = !granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            String name = requested.containsKey(permissions[i]) ? requested.get(permissions[i]) : permissions[i];
            PermissionsManager.INSTANCE.onResult(name, granted, permanentlyDenied);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_REQUEST) {
            PermissionsManager.INSTANCE.onResult(OVERLAY, Settings.canDrawOverlays(this), false);
            if (!requested.isEmpty()) {
                ActivityCompat.requestPermissions(this, requested.keySet().toArray(new String[0]), PERMISSIONS_REQUEST);
            } else {
                finish();
            }
        }
    }
}
