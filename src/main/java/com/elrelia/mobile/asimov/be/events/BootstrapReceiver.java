/*
 * Restarts background work when this receiver fires, which its log line ties to device boot.
 * onReceive starts the backend service in the foreground, schedules a broadcast to AlarmReceiver
 * that repeats once a minute, and asks the push manager to refresh its token. The intent's action
 * is never checked, so any broadcast routed here runs the whole sequence.
 */
package com.elrelia.mobile.asimov.be.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.Backend;
import com.elrelia.mobile.asimov.managers.FcmPushManager;

import java.util.Calendar;

public class BootstrapReceiver extends BroadcastReceiver {

    /**
     * Builds a broadcast PendingIntent with request code 0 and FLAG_CANCEL_CURRENT, so a second
     * call replaces the earlier PendingIntent instead of adding another alarm.
     */
    private void registerInAlarmManager(Context context) {
        AlarmManager  alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);

        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent alarmIntent ;

        // Android 12 and later reject a PendingIntent that has no explicit mutability flag, so
        // FLAG_MUTABLE is added only on those versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent,  PendingIntent.FLAG_MUTABLE |PendingIntent.FLAG_CANCEL_CURRENT );
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT );
        }

        // Repeat every minute, starting one minute from now.
        if (alarmMgr != null) {
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), 60000, alarmIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.log("BootstrapReceiver", "Received device did boot broadcast", Logger.INFO);


        // Start the background service again
        Backend.startServiceAsForeground(context);

        registerInAlarmManager(context);

        // Refresh the FCM token after boot.
        FcmPushManager.INSTANCE.updateFcmToken("Device boot");
    }
}
