/*
 * Base class for screens hosted by a single activity: it gives typed access to the hosting
 * activity, a hardware check and lifecycle hooks. A caller asking for the activity before one
 * exists gets its listener parked in activityEnabledListener, which onShow fires once with the
 * shown context and then clears. getHardwareErrorCodes builds a list of codes from sensor and GPS
 * feature checks, and hardwareInvalid is true when that list is non-empty. onResume tints the
 * status bar when the host is a MainActivity, and logs the navigator's back stack.
 */
package com.elrelia.mobile.asimov.screens;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.interfaces.ActivityEnabledListener;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public abstract class GRBaseScreen<V extends ViewGroup & ScreenView, T extends SingleActivity> extends Screen<V> {
    @Nullable
    public T getHostingActivity() {
        // Unchecked cast; yields null while the screen has no activity, as the @Nullable marks.
        return (T) getActivity();
    }

    protected ActivityEnabledListener<T> activityEnabledListener;
    public void getHostingActivity(ActivityEnabledListener<T> l) {
        if (getActivity() == null) {
            // Only one pending listener is kept; a second call before onShow replaces the first.
            this.activityEnabledListener = l;
            return;
        }
        l.onActivityEnabled((T)getActivity());
    }

    public boolean allowCriticalConditionBubble() {
        return true;
    }

    protected List<String> getHardwareErrorCodes() {
        Context ctx = getHostingActivity();
        // With no host an empty list comes back, so hardwareInvalid reports false.
        if(ctx==null) return Collections.emptyList();
        SensorManager mSensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        PackageManager packageManager = ctx.getPackageManager();
        List<String> errorList = new ArrayList<>();

        //Accelerometer
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) errorList.add("GR-H01");

        //Gyroscope
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // A gyroscope whose name contains "pseudo" counts as missing, the same as no gyroscope at
        // all.
        boolean isPseudoGyroscope = sensor != null && sensor.getName().contains("pseudo");
        if (sensor == null || isPseudoGyroscope) {
            errorList.add("GR-H02");
        }

        //GPS
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
            errorList.add("GR-H03");
        }

        return errorList;
    }

    protected boolean hardwareInvalid() {
        return !getHardwareErrorCodes().isEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume(Context ctx) {
        super.onResume(ctx);
        T activity = getHostingActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).setStatusBarColor(R.color.new_gradient_top_color);

        }
        FeatureLogger.INSTANCE.log(FeatureLoggerType.ScreenBackStack, "GRBaseScreen", getNavigator().getBackStackDescription(), 0);
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        if(activityEnabledListener!=null) {
            // The context given to onShow is cast to T, so it must be of the hosting activity
            // type.
            activityEnabledListener.onActivityEnabled((T)context);
            activityEnabledListener = null;
        }
    }
}
