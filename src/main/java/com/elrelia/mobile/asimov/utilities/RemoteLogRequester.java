/*
 * Lets a user request logs for another user by numeric ID. presentRequestView shows an input
 * dialog, parses the text as an int, and for values of 0 or more calls invokeRequestLog. That
 * hands off to requestLog, which asks the parser on the Dal singleton to open the request. When
 * the result arrives, a single-button alert shows a success or failure message.
 */
package com.elrelia.mobile.asimov.utilities;

import android.app.Activity;
import android.text.TextUtils;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;

@SuppressWarnings("all")
public class RemoteLogRequester {

    /**
     * A package-visible static entry point that receives the instance explicitly and forwards to
     * the private requestLog.
     */
    static void invokeRequestLog(RemoteLogRequester remoteLogRequester, Activity activity, int userId) {
        remoteLogRequester.requestLog(activity, userId);
    }

    private void requestLog(final Activity activity, final int userId) {
        // The boolean result selects the success or failure string shown in the alert.
        Dal.getInstance().mobileParametersParser.openLogRequestForUserId(userId, result -> {
            String msg = result ? activity.getString(R.string.remote_log_requester_alert_success_msg) :
                    activity.getString(R.string.remote_log_requester_alert_fail_msg);
            AlertHelper.showGeneralSingleButtonDialog(activity, "Teammate Log Request", msg, null);
        });
    }

    public void presentRequestView(final Activity activity) {
        AlertDialogHelper.get()
                .showAskInputDialog(activity, "Teammate Log Request", activity.getString(R.string.remote_log_requester_alert_msg),
                        activity.getString(R.string.remote_log_requester_alert_hint),
                        new AlertDialogHelper.InputCallback() {
                            @Override
                            public void inputValue(String value) {
                                // Empty input is ignored without any message.
                                if (!TextUtils.isEmpty(value)) {
                                    // -1 acts as a sentinel. "abc" fails to parse, is logged and
                                    // stays -1, so nothing is sent; "42" sends a request; "-5"
                                    // parses but fails the check below.
                                    int userId = -1;
                                    try {
                                        userId = Integer.parseInt(value);
                                    } catch (Exception exc) {
                                        FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous,
                                                "RemoteLogRequester",
                                                "Failed to parse String userId to int userId with exception: " +
                                                        exc.getMessage(),
                                                1000);
                                    }

                                    if (userId > -1) {
                                        invokeRequestLog(RemoteLogRequester.this, activity, userId);
                                    }
                                }
                            }

                            @Override
                            public void canceled() {
                            }
                        });
    }
}
