/*
 * Builds and tracks two kinds of loading UI for an activity: one modal ProgressDialog held in a
 * field, and any number of pulse indicator views stored under caller-chosen keys. showProgressBar
 * reuses an existing dialog, and removeProgressBar clears the field so the next show builds a new
 * one. Indicators are created and remembered but never attached to a layout here; the caller adds
 * each one and later hides it by key.
 */
package com.elrelia.mobile.asimov.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

public class ProgressBarHelper {

    private ProgressDialog progressDialog;
    private Map<String, AVLoadingIndicatorView> loadingIndicators = new HashMap<>();

    /**
     * Each call builds a new 40 dp square view. Reusing a key replaces the earlier map entry, so
     * the earlier view can no longer be removed by key.
     */
    public AVLoadingIndicatorView getLoadingIndicator(Activity activity, String key){
        AVLoadingIndicatorView loading = new AVLoadingIndicatorView(activity);
        loading.setIndicatorColor(ContextCompat.getColor(activity, R.color.c1));
        loading.setIndicator("BallPulseIndicator");
        loading.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.get().convertDpToPx(activity, 40), UiUtils.get().convertDpToPx(activity, 40)));

        loadingIndicators.put(key, loading);

        return loading;
    }

    /**
     * Overwrites the held dialog. The dialog cannot be cancelled by the back button or by touching
     * outside it.
     */
    public ProgressDialog makeProgressBar(Activity activity, String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.progress));

        return progressDialog;
    }

    public void removeLoadingIndicatorByKey(String key){
        if(loadingIndicators.containsKey(key))
        {
            AVLoadingIndicatorView loading = loadingIndicators.get(key);
            if(loading != null)
            {
                loading.smoothToHide();
                loadingIndicators.remove(key);
            }
        }
    }

    public void removeProgressBar() {
        // Only a showing dialog is dismissed and cleared. A dialog that was created but not shown
        // stays in the field and is reused.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgressBar(Activity activity, String message) {
        // The message is applied only when a dialog is created; an existing dialog keeps its
        // earlier text.
        if (progressDialog == null) {
            progressDialog = makeProgressBar(activity, message);
        }
        if (!progressDialog.isShowing()) {
            // show the dialog on the main thread
            activity.runOnUiThread(() -> progressDialog.show());
        }
    }
}
