// Stand-in for the Branch SDK (io.branch.referral, a remote deep-link service): a session reads
// the link that opened the activity. Branch's servers would return the link's data; here the data
// are the link's own query parameters, with "+clicked_branch_link" telling whether the activity was
// opened by a link, and "~referring_link" the link. They reach the callback on the main thread.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;
    private static boolean delayedSessionInitialization;

    private Branch() { }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    /** Kept as a flag only: a session here starts when the app calls sessionBuilder(...).init(). */
    public static void expectDelayedSessionInitialization(boolean expectDelayedInit) {
        delayedSessionInitialization = expectDelayedInit;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public void init() {
            delayedSessionInitialization = false;
            Uri link = activity.getIntent() == null ? null : activity.getIntent().getData();
            JSONObject params = new JSONObject();
            BranchError error = null;
            try {
                params.put("+clicked_branch_link", link != null);
                if (link != null) {
                    params.put("~referring_link", link.toString());
                    if (!link.isOpaque()) {
                        for (String name : link.getQueryParameterNames()) params.put(name, link.getQueryParameter(name));
                    }
                }
            } catch (JSONException e) {
                error = new BranchError("Could not read the link: " + e.getMessage(), -113);
                params = null;
            }
            BranchReferralInitListener listener = callback;
            JSONObject result = params;
            BranchError failure = error;
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(result, failure));
        }
    }
}
