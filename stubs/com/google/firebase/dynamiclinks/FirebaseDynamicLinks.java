// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks, a closed remote
// service): reads the deep link of a long dynamic link in an intent's data (its "link" query
// parameter). Short links would need the service to resolve them, so they give no link, as an
// intent without a dynamic link does (a null result).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        source.setResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
        return source.getTask();
    }
}
