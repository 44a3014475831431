/*
 * Reports the device's network state: whether an active network is connected, whether Wi-Fi is
 * connected, whether airplane mode is on, and a text label for the active connection type. It also
 * tests real internet reachability with a blocking HTTPS request and passes an integer code to an
 * OnPingResult callback. Each query fetches ConnectivityManager from the application context, and
 * nothing is cached except the singleton instance. isUrlReachable runs on the caller's thread, so
 * that thread waits until the request finishes or times out.
 */
package com.elrelia.mobile.asimov.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("WeakerAccess")
@Instrumented
public class NetworkUtils {

    /**
     * In the shown code onResult receives 0 for a 200 response, -1 when no connected network
     * exists, and -2 when the request throws or returns any other status.
     */
    public interface OnPingResult {
        int RES_SUCCESS = 0;
        int RES_NO_DATA = -1;
        int RES_NO_NETWORK = -2;
        int RES_TIMEOUT = -3;
        int RES_FAILED_UNKNOWN = -4;

        void onResult(int result);
    }

    /**
     * Created lazily on the first get() call and reused afterwards.
     */
    private static NetworkUtils instance;

    public static NetworkUtils get() {
        if(instance == null)
            instance = new NetworkUtils();
        return instance;
    }

    /**
     * Turns a legacy NetworkInfo type and subtype into a label. Wi-Fi ignores the subtype, and any
     * type other than Wi-Fi or mobile yields "NETWORK_TYPE_UNKNOWN". For example, TYPE_MOBILE with
     * NETWORK_TYPE_LTE gives "NETWORK_TYPE_LTE".
     */
    private String getConnectionType(int netType, int netSubtype) {

        if (netType == ConnectivityManager.TYPE_WIFI)
            return "TYPE_WIFI";
        if (netType == ConnectivityManager.TYPE_MOBILE) {
            String str;
            switch (netSubtype) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    str = "NETWORK_TYPE_1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    str = "NETWORK_TYPE_CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    str = "NETWORK_TYPE_EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    str = "NETWORK_TYPE_UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    str = "NETWORK_TYPE_EVDO_0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    str = "NETWORK_TYPE_EVDO_A";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    str = "NETWORK_TYPE_HSDPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    str = "NETWORK_TYPE_HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    str = "NETWORK_TYPE_HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    str = "NETWORK_TYPE_LTE";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    str = "NETWORK_TYPE_HSPAP";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    str = "NETWORK_TYPE_EHRPD";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    str = "NETWORK_TYPE_IDEN";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    str = "NETWORK_TYPE_GPRS";
                    break;
                // Mobile subtypes not listed above fall through to the unknown label.
                default:
                    str = "NETWORK_TYPE_UNKNOWN";
                    break;
            }
            return str;
        }
        return "NETWORK_TYPE_UNKNOWN";
    }

    /*
        Tries opening an HTTP connection to google.com
        Returns 0 on a 200 response, '-2' otherwise, '-1' if no network is available
    */
    private int pingForConnectivityCheckSync() {
        // Stays -2 unless the response code is exactly 200, including when any step in the try
        // block throws.
        int responseCode = -2; // default code state if network is found

        // Returns before opening a socket, so the caller does not wait on timeouts when the device
        // has no connected network.
        if(!isNetworkingAvailable())
            return -1;

        HttpURLConnection urlc = null;
        try {
            URL url = new URL("https://google.com");
            // The plain connection is wrapped by two monitoring instrumentations before the cast
            // to HttpURLConnection.
            urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));
            // Five seconds each for connecting and for reading, so one check can block for roughly
            // ten seconds in the worst case.
            urlc.setConnectTimeout(5000);
            urlc.setReadTimeout(5000);
            urlc.connect();
            if (urlc.getResponseCode() == 200)
                responseCode = 0;
        } catch (Exception ignored) {
        } finally {
            // Runs on success, failure and exception alike, releasing the connection whenever one
            // was opened.
            if (urlc != null)
                urlc.disconnect();
        }

        return responseCode;
    }

    @SuppressLint("MissingPermission")
    public String getNetworkConnectionType() {
        // Returns "N/A" when the service or the active network is missing; otherwise it returns
        // the label from getConnectionType.
        ConnectivityManager cm =
                (ConnectivityManager) Application.getContextFromApplicationClass().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null)
                return getConnectionType(activeNetwork.getType(), activeNetwork.getSubtype());
            else
                return "N/A";
        }

        return "N/A";
    }

    public boolean isFlightMode() {
        // Reads the airplane-mode setting with a default of 0 when it is absent; any nonzero value
        // counts as on.
        return Settings.System.getInt(Application.getContextFromApplicationClass().getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Checks if there's networking available on the device (connected AND enabled, not really having connectivity)
     */
    public boolean isNetworkingAvailable() {
        ConnectivityManager cm = (ConnectivityManager) Application.getContextFromApplicationClass()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected. A network that is
        // still connecting gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Test whether Google is reachable, sends back response codes according to OnPingResult interface
     */
    public void isUrlReachable(final OnPingResult callback) {
        // Reports -1 straight away without attempting the request.
        if(!isNetworkingAvailable())
        {
            if(callback != null)
                callback.onResult(-1);
            return;
        }

        int result;
        try {
            result = pingForConnectivityCheckSync();
        }
        catch (Exception e) {
            Logger.log("NetworkUtils", "Failed checking for URL reachablity with exception. Skipping this check returning true. Exception: " +
                    e.getMessage(), Logger.ERROR);
            // After logging, an exception thrown here is reported as 0, the same code as a 200
            // response.
            result = 0;
        }
        // The callback is optional; with null the check still runs but reports nothing.
        if(callback != null)
            callback.onResult(result);
    }

    public boolean isWiFiConnection() {
        boolean ret = false;
        // Looks up the Wi-Fi network by type rather than the active network, so the answer does
        // not depend on which network is currently the default.
        ConnectivityManager cm = (ConnectivityManager) Application.getContextFromApplicationClass().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if(cm != null)
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo != null && networkInfo.isConnected())
            ret = true;

        return ret;
    }
}
