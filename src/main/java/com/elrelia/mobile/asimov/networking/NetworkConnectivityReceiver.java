/*
 * Receives connectivity broadcasts, works out whether an active network is connected, and reports
 * that flag to Dal.
 */
package com.elrelia.mobile.asimov.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrelia.mobile.asimov.DAL.Dal;

public class NetworkConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service cannot be obtained, nothing is reported for this broadcast.
        if (cm != null) {
            NetworkInfo info =  cm.getActiveNetworkInfo();
            // Having no active network counts as disconnected, so Dal receives false.
            boolean networkConnectivity = (info != null && info.isConnected());
            Dal.getInstance().onNetworkChange(networkConnectivity);
        }
    }
}
