/*
 * Routes taps on insight notifications through a single shared instance that holds the current
 * activity and listener, set through the chained with methods or the setters. Clickable types are
 * those whose type value is at least that of TrendRedEventsPositive, plus BackendGeneral and
 * WebClickableNotification; other types are ignored. A non-empty button link goes to the listener
 * as a web view request; otherwise an InsightPopupTemplateMiddle popup is shown in the activity.
 * onDestroy dismisses any popup and drops both references, so they must be set again before the
 * next tap.
 */
package com.elrelia.mobile.asimov.managers;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.enums.InsightsNotification;
import com.elrelia.mobile.asimov.interfaces.InsightPopupStateListener;
import com.elrelia.mobile.asimov.interfaces.InsightsHandlerListener;
import com.elrelia.mobile.asimov.views.cutomeVIews.InsightPopupTemplateMiddle;

public class InsightsHandler {

    private static InsightsHandler instance;
    private InsightsHandlerListener listener;
    private FragmentActivity activity;
    private DialogFragment currentDisplayedDialog;

    public InsightsHandler with(FragmentActivity a){
        this.activity = a;
        return this;
    }

    public InsightsHandler with(InsightsHandlerListener l) {
        this.listener = l;
        return this;
    }

    public static InsightsHandler get(){
        if(instance == null){
            instance = new InsightsHandler();
        }
        return instance;
    }

    public void handleInsightClicked(NotificationEntity insightEntity) {
        if (insightEntity.getInsightsEnumType().getType() >= InsightsNotification.TrendRedEventsPositive.getType()||insightEntity.getInsightsEnumType() == InsightsNotification.BackendGeneral
                ||insightEntity.getInsightsEnumType() == InsightsNotification.WebClickableNotification) {
            // A link takes priority over the popup; with no listener the tap is dropped.
            if (!TextUtils.isEmpty(insightEntity.getButtonLink())) {
                if(listener != null) {
                    listener.onWebViewRequested(insightEntity.getButtonLink());
                }
            } else {
                // Without an activity there is no fragment manager, so the popup is skipped.
                if (activity == null) {
                    return;
                }
                currentDisplayedDialog = InsightPopupTemplateMiddle.getInstance(insightEntity);
                ((InsightPopupTemplateMiddle)currentDisplayedDialog).setStateListener(new InsightPopupStateListener() {
                    @Override
                    public void onPopupDismissed() {
                        // Clears the field when the popup closes, so onDestroy does not dismiss it
                        // again.
                        currentDisplayedDialog = null;
                    }
                });
                if(currentDisplayedDialog != null) {
                    // showNow commits the fragment synchronously, using the popup's class name as
                    // its tag.
                    currentDisplayedDialog.showNow(activity.getSupportFragmentManager(), currentDisplayedDialog.getClass().getName());
                }
            }
        }
    }

    public void onDestroy(){
        if(currentDisplayedDialog != null){
            // Allows dismissal even after the activity has saved its state.
            currentDisplayedDialog.dismissAllowingStateLoss();
            currentDisplayedDialog = null;
        }
        listener = null;
        activity = null;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setInsightsClickedListener(InsightsHandlerListener mInsightsHandler) {
        this.listener = mInsightsHandler;
    }
}
