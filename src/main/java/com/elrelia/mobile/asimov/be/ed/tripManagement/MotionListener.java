/*
 * Turns Dal motion events into three boolean test conditions: isInMotion and isMotionValid come
 * from motion status and start or stop events, while isNotInMotion comes only from GPS speed.
 * Callers query them with or without a timestamp. setReferences must run first to supply the Dal,
 * the three testers and the utilities that give time and logging. onStart and
 * onPostTripFinishActions both reset the testers to false, and update keeps them current on a
 * worker thread until onStop unregisters.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.location.Location;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.MotionStates;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;

import java.util.Locale;

/**
 *
 * Description: Is a component responsible for report when the vehicle is moving and measure the time.
 *
 */
public class MotionListener extends AbstractComponent implements DalUpdatableInterface {
    /**
     * The limit is in km/h and is compared with the converted GPS speed in update.
     */
    public static final float NO_MOTION_THRESHOLD = 10.0f;

    private void reportLog(String str) {
        utilities.reportLog("MotionListener", str);
    }

    private Dal dal;
    private BooleanTestCondition isInMotion;
    private BooleanTestCondition isNotInMotion;
    private BooleanTestCondition isMotionValid;

    /**
     * These overloads ask without a timestamp; the ones below pass the caller's time so the tester
     * can judge the held value at that moment.
     */
    public boolean isInMotion() {
        return isInMotion.test(true);
    }
    public boolean isMotionValid() { return isMotionValid.test(true); }
    public boolean isNotInMotion() {
        return isNotInMotion.test(true);
    }

    public boolean isInMotion(long currentTimeInMillis) {
        return isInMotion.test(true, currentTimeInMillis);
    }
    public boolean isMotionValid(long currentTimeInMillis) { return isMotionValid.test(true, currentTimeInMillis); }
    public boolean isNotInMotion(long currentTimeInMillis) {
        return isNotInMotion.test(true, currentTimeInMillis);
    }

    public long getLastMotionTimestampInMillis() {
      // While still in motion this returns the current time from utilities; otherwise it returns
      // the tester's recorded start time.
      return (isInMotion.test(true)) ? utilities.getCurrentTimeMillis() : isInMotion.getStartTime();
    }

    public long getLastMotionValidTimestampInMillis() {
        return (isMotionValid.test(true)) ? utilities.getCurrentTimeMillis() : isMotionValid.getStartTime();
    }

    public boolean isMotionNotValid(long currentTimeInMillis) { return isMotionValid.test(false, currentTimeInMillis); }

    private UnitTestUtilitiesProvider utilities;

    /**
     * This is the same reset as in onStart, without touching the Dal subscriptions, so a new trip
     * starts with all three testers holding false.
     */
    public void onPostTripFinishActions() {
        isInMotion.reset();
        isNotInMotion.reset();
        isInMotion.set(false);
        isNotInMotion.set(false);
        isMotionValid.reset();
        isMotionValid.set(false);
    }

    @Override
    public boolean onStart() {
        isInMotion.reset();
        isNotInMotion.reset();
        isInMotion.set(false);
        isNotInMotion.set(false);
        isMotionValid.reset();
        isMotionValid.set(false);
        // Five types are registered, but only VehicleMotionStatus is requested up front, so the
        // others change state only when they next arrive.
        dal.registerForUpdates(DalDataTypeEnum.VehicleInMotion, this);
        dal.registerForUpdates(DalDataTypeEnum.VehicleStartedMoving, this);
        dal.registerForUpdates(DalDataTypeEnum.VehicleStoppedMoving, this);
        dal.registerForUpdates(DalDataTypeEnum.VehicleMotionStatus, this);
        dal.registerForUpdates(DalDataTypeEnum.GpsLocationChange, this);
        dal.getUpdateForDataType(DalDataTypeEnum.VehicleMotionStatus);
        reportLog("Module started");

        return true;
    }

    @Override
    public boolean onStop() {
        dal.unregister(this);

        reportLog("Module stopped");

        return true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Must be called before onStart or any query, since the Dal, the three testers and utilities
     * stay null until then.
     */
    public void setReferences(Dal dal, TripManagerDependenciesFactory dependenciesFactory, UnitTestUtilitiesProvider utilitiesProvider) {
        this.dal = dal;
        this.isInMotion = dependenciesFactory.makeBooleanTestCondition();
        this.isNotInMotion = dependenciesFactory.makeBooleanTestCondition();
        this.isMotionValid = dependenciesFactory.makeBooleanTestCondition();
        utilities = utilitiesProvider;
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        switch (type) {
            case VehicleMotionStatus:
                // The log casts data to MotionStates before any check, so a null or other payload
                // throws before the testers change.
                Logger.log("AndroidSensorsProvider", String.format(Locale.ENGLISH, "MotionListener: VehicleMotionStatus [%s]", ((MotionStates)data).name()), Logger.FILE_ONLY);
                if(data == MotionStates.IN_MOTION) {
                    isInMotion.set(true);
                    isMotionValid.set(true);
                }
                else if (data == MotionStates.NO_MOTION) {
                    isInMotion.set(false);
                    isMotionValid.set(true);
                } else { //any other motion state
                    isMotionValid.set(false);
                }
                break;
            // VehicleInMotion and VehicleStartedMoving are handled the same way, and both make
            // motion valid.
            case VehicleInMotion:
            case VehicleStartedMoving:
                isInMotion.set(true);
                isMotionValid.set(true);
                break;
            case VehicleStoppedMoving:
                isInMotion.set(false);
                isMotionValid.set(true);
                break;
            // The factor is 3.6 stored as a float; for example 2.5 m/s gives about 9 km/h, below
            // 10, so isNotInMotion becomes true, while 3 m/s gives about 10.8 and sets it false.
            case GpsLocationChange:
                // speed in m/s converted to km/h
                isNotInMotion.set(((Location)data).getSpeed() * 3.5999999046325684 < NO_MOTION_THRESHOLD);
                break;
        }
    }
}
