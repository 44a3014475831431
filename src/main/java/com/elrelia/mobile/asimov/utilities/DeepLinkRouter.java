/*
 * Routes incoming deep links to trip and login actions, and answers the calling app with a reply
 * deep link. handlePendingLink strips the query and fragment and picks a command by substring. It
 * then dispatches to startTrip, endTrip, status or handleDeepLinkLogin. The trip commands read a
 * callback_url parameter and end in callbackRedirect, which builds the reply URI and hands it to
 * open to fire as an ACTION_VIEW intent. Trip and duty state live in Dal and the Drive SDK; the
 * router itself is a lazily created singleton.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.utils.URIBuilder;

public class DeepLinkRouter {

    private static DeepLinkRouter mInstance;
    private InAppNotificationPublisher notificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);

    /**
     * Builds the reply from the command, version 1, a status_code and one extra parameter per
     * results entry. status_code is "200" when error is null or empty; otherwise it is the errors
     * joined with commas, so ["a","b"] gives "a,b". With no callback URL, nothing is sent.
     */
    private void callbackRedirect(String url, String command, ArrayList<String> error, Map<String, String> results) {
        if(TextUtils.isEmpty(url))return;

        String status_code = "200";
        if(error!=null && !error.isEmpty()){
            status_code = TextUtils.join(",", error);
        }

        URIBuilder uriBuilder = new URIBuilder();
        uriBuilder.setScheme(url);
        uriBuilder.setHost("driver_app_response");
        uriBuilder.addParameter("command",command);
        uriBuilder.addParameter("version","1");
        uriBuilder.addParameter("status_code",status_code);
        if(results != null && !results.isEmpty()){
            for(String key: results.keySet()){
                uriBuilder.addParameter(key,results.get(key));
            }
        }
        open(uriBuilder.toString());
    }

    /**
     * The restart runs inside the logout completion callback, so GatewayActivity starts only after
     * logout finishes. The original URI is passed into the auto-login intent, and finish() drops
     * the current activity from the back stack.
     */
    private void doLogoutAndRestart(SingleActivity currentActivity, Uri uri) {
        Logger.log("HandleDeepLink", "Logging out and restarting to GatewayActivity", Logger.FILE_ONLY);
        ((Application) Application.getContextFromApplicationClass()).logout(() -> {
            currentActivity.startActivity(GatewayActivity.generateIntentAutoLogin(uri, Application.getContextFromApplicationClass()));
            currentActivity.finish();
        });
    }

    private void endTrip(Uri data){
        Set<String> args = data.getQueryParameterNames();

        String callBackUrl = null;
        // Case-insensitive, so Callback_URL also matches; if several names match, the last one
        // iterated wins.
        for(String a: args){
            if(a.equalsIgnoreCase("callback_url")){
                callBackUrl = data.getQueryParameter(a);
            }
        }
        // Records the suspected trip end as approved in Dal, ends the trip in the Drive SDK, and
        // then always replies stop_trip with status 200.
        Dal.getInstance().onTripEndSuspectClicked(true);
        Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.SuspectedTripEndUIApproved);
        callbackRedirect(callBackUrl, "stop_trip", null, null);
    }

    /**
     * Creates the router on first use and returns that same instance afterwards.
     */
    public static DeepLinkRouter getInstance(){
        if(mInstance==null){
            mInstance = new DeepLinkRouter();
        }
        return mInstance;
    }

    private void handleDeepLinkLogin(Uri uri, SingleActivity currentActivity, boolean isSso) {
        Dal dal = Dal.getInstance();
        Logger.log("HandleDeepLink", "Login deep link isSso [" + isSso + "]", Logger.FILE_ONLY);
        // From MainActivity, a login link first stops any active trip and then logs out and
        // restarts into the gateway. Any other activity is cast to GatewayActivity and is only
        // told which login flow the URI needs; a different type throws at the cast, and
        // handlePendingLink turns that into false.
        if (currentActivity instanceof MainActivity) {
            if (dal.isTripActive()) {
                Logger.log("HandleDeepLink", "Trip is active, shutting down with ManualTripEnd request for deep link login", Logger.FILE_ONLY);
                dal.onTripManuallyStopped();
            } else {
                Logger.log("HandleDeepLink", "Log in DeepLink requested. Trip is not active", Logger.FILE_ONLY);
            }

            doLogoutAndRestart(currentActivity, uri);
        } else {
            Logger.log("HandleDeepLink", "Log in DeepLink requested in GatewayActivity.", Logger.FILE_ONLY);

            if (isSso) {
                ((GatewayActivity) currentActivity).informAutoSsoIsNeeded(uri);
            } else {
                ((GatewayActivity) currentActivity).informPWDIsNeeded(uri);
            }

        }
    }

    private void open(String url){
        try {
            // NEW_TASK is required because the start comes from the application context rather
            // than an activity. Any failure, such as no app handling the scheme, is printed and
            // dropped.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application.getContextFromApplicationClass().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void status(Uri data){
        Set<String> args = data.getQueryParameterNames();

        String callBackUrl = null;
        for(String a: args){
            if(a.equalsIgnoreCase("callback_url")){
                callBackUrl = data.getQueryParameter(a);
            }
        }
        // Each entry of Dal's trip management status becomes its own query parameter in the reply.
        Map<String, String> results = Dal.getInstance().getTripManagmentStatus();

        callbackRedirect(callBackUrl, "status", null, results);
    }


    /**
     * Handles a deep link which the application was started with.
     * @return true if the link matched a supported command
     */
    public boolean handlePendingLink(Uri data, SingleActivity controller){
        try{
            if (data == null || TextUtils.isEmpty(data.toString())) return false;

            String dataString = data.buildUpon().clearQuery().fragment(null).build().toString();
            if(dataString.contains("start_trip")){
                startTrip(data, true);
            }else if(dataString.contains("stop_trip")){
                endTrip(data);
            }else if(dataString.contains("status")){
                status(data);
            }else if(dataString.contains("sso")){
                // handle deep link SSO login
                handleDeepLinkLogin(data, controller, true);
            }else if(dataString.contains("pwd")){
                // handle deep link PWD (non sso) login
                handleDeepLinkLogin(data, controller, false);
            }else{
                //Not handled
                return false;
            }
                //Handled
                return true;
        }catch (Exception e){
            // An exception from any handler is reported as not handled.
            return false;
        }
    }

    public void startTrip(Uri data, Boolean isOnDuty){
        String callBackUrl = null;
        if(data!=null){
            Set<String> args = data.getQueryParameterNames();

            for(String a: args){
                if(a.equalsIgnoreCase("ejurney_trip_id")){
                    String tripId =  data.getQueryParameter(a);
                }else if(a.equalsIgnoreCase("vehicle_type")){
                    String vehicleType =  data.getQueryParameter(a);
                }else if(a.equalsIgnoreCase("callback_url")){
                    // Only the callback URL from these parameters feeds the reply.
                    callBackUrl = data.getQueryParameter(a);
                }
            }
        }
        // Precondition errors go back as the status_code and end the call before duty state or the
        // trip is touched.
        ArrayList<String> errors = Dal.getInstance().tripPreconditionErrors();


        if(errors!=null && !errors.isEmpty()){
            callbackRedirect(callBackUrl, "start_trip", errors, null);
            return;
        }

        // The OnDuty event is sent only when setDutyState reports success. The manual trip start
        // below runs either way once preconditions pass.
        if(isOnDuty && Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty)){

            MonitorMessageManager.getInstance().sendGeneralEvent("OnDuty");
        }
        Dal.getInstance().onManualTripStart();
        callbackRedirect(callBackUrl, "start_trip", null, null);

    }
}
