/*
 * Tracks whether the device is in the platform's car UI mode and passes changes on to
 * StateManagement and as cradle enter/exit events. onStart registers for broadcast intents and
 * checks the current mode once. After that, a power-connected broadcast triggers another check,
 * while the enter/exit car-mode broadcasts set the flag directly. On devices without a gyroscope
 * it also resets the gyroscope-less cradle processor's timestamp when a trip starts or finishes,
 * and reinitializes that processor on a playback broadcast.
 */
package com.elrelia.mobile.asimov.be.services;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.be.ed.processors.CradleProcessorWithoutGyroscope;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.events.CradleStateEvent;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;

public class CradleService extends AbstractComponent implements BroadcastIntentListener
{

    private boolean inCarMode = false;
    private CradleState cradleState = CradleState.UNKNOWN;


    @Inject
    private BroadcastEventDispatcher broadcastEventDispatcher;

    @Inject
    private StateManagement stateManagement;

    @Inject
    private CradleProcessorWithoutGyroscope cradleProcessorWithoutGyroscope;


    public CradleService()
    {
    }

    /**
     * Only acts when the current mode is car mode. Otherwise it leaves inCarMode and
     * StateManagement as they are, so it can enter car mode but never posts an exit event.
     */
    private void checkCarModeState()
    {
        android.app.UiModeManager uiModeManager = (android.app.UiModeManager) Application.getContextFromApplicationClass().getSystemService(Context.UI_MODE_SERVICE);

        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR)
        {
            inCarMode = true;
            stateManagement.enterCarMode();
            CradleStateEvent.postEnterCradleModeEvent();
        }

    }

    private void init()
    {
        inCarMode = false;
    }

    @Override
    public void broadcastIntentReceived(final Intent intent)
    {

        // The early return means a power-connected intent is used only to recheck the UI mode and
        // skips the trip and playback handling below.
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()))
        {
            checkCarModeState();
            return;
        }


        if (UiModeManager.ACTION_ENTER_CAR_MODE.equals(intent.getAction()))
        {
            inCarMode = true;
            stateManagement.enterCarMode();
            CradleStateEvent.postEnterCradleModeEvent();

        }
        else if(UiModeManager.ACTION_EXIT_CAR_MODE.equals(intent.getAction()))
        {
            inCarMode = false;
            stateManagement.exitCarMode();
            CradleStateEvent.postExitCradleModeEvent();
        }

        // Reached for every other intent, car-mode ones included. The null check skips intents
        // that yield no trip event.
        TripStateChangedEvent tripStateChangedEvent = TripStateChangedEvent.valueOf(intent);
        if (tripStateChangedEvent != null && (tripStateChangedEvent.getReason() == TripStateChangedEvent.Reason.STARTED || tripStateChangedEvent.getReason() == TripStateChangedEvent.Reason.FINISHED) &&
                !AndroidSensorsProvider.hasGyroscope())
        {
            cradleProcessorWithoutGyroscope.resetSaveFixedInCarTimestamp();
        }

        if ("com.elrelia.PlaybackEvent".equals(intent.getAction()) && !AndroidSensorsProvider.hasGyroscope())
        {
            cradleProcessorWithoutGyroscope.init();
        }
    }

    public CradleState getCradleState()
    {
        return cradleState;
    }

    public boolean isInCarMode()
    {
        return inCarMode;
    }

    @Override
    protected boolean onStart()
    {
        // Resetting before registering means a restarted component starts from false until
        // checkCarModeState finds car mode active.
        init();
        broadcastEventDispatcher.addListener(this);
        checkCarModeState();
        return true;
    }

    @Override
    protected boolean onStop()
    {
        // Only unregisters, so inCarMode keeps its last value until the next onStart.
        broadcastEventDispatcher.removeListener(this);
        return true;
    }
}
