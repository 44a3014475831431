// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging, a remote service): the registration token. There is no FCM backend here: the token is
// made on this device, kept in the app's shared preferences until deleteToken, and each new token
// is handed to the app's messaging service (the service answering ACTION_MESSAGING_EVENT).
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

/**
 * Creates a token on the first getToken and keeps returning it until deleteToken removes it; the
 * next getToken then creates and delivers a fresh one.
 */
public class FirebaseMessaging {
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        String token;
        boolean created = false;
        synchronized (FirebaseMessaging.class) {
            token = preferences().getString(KEY_TOKEN, null);
            if (token == null) {
                token = newToken();
                preferences().edit().putString(KEY_TOKEN, token).commit();
                created = true;
            }
        }
        source.setResult(token);
        if (created) deliverNewToken(token);
        return source.getTask();
    }

    /**
     * Only the stored copy is removed; with no server, nothing else is revoked.
     */
    public Task<Void> deleteToken() {
        synchronized (FirebaseMessaging.class) {
            preferences().edit().remove(KEY_TOKEN).commit();
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private static String newToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    private void deliverNewToken(String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        for (ResolveInfo info : services) {
            Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name))
                    .putExtra("token", token);
            context.startService(intent);
        }
    }
}
