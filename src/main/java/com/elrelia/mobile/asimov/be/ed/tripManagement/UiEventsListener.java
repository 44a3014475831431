/*
 * Collects trip-related UI and app events from Dal into flags that trip logic polls. The
 * start-request, app-kill and trip-end-suspect flags are one-shot: their public readers return the
 * value and clear it. The playback-end and manual-stop flags stay set until `onPreTripStart`, and
 * for manual stop also `onPostTripFinishActions`, clears them. `onPreTripStart` clears all five
 * flags. Only the manual-start flag's setter and fetch are synchronized, so its read-and-clear
 * cannot interleave with `update` setting it.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;

public class UiEventsListener extends AbstractComponent implements DalUpdatableInterface, PreStarTripActions {

    private Dal dal;

    /**
     *  on trip ended, end the trip by force
     */
    private boolean shouldStopTripDueToTripEndSuspect = false;

    /**
     *  manually pressed end trip from the ui
     */
    private boolean isManualTripStopRequested = false;

    /**
     *  the app went into killed state
     */
    private boolean shouldStopTripDueToAppKill = false;

    /**
     *  manually pressed start trip from the ui
     */
    private boolean isManualTripStartRequested = false;

    /**
     * Set when Dal reports that playback ended. Reading it does not clear it; only
     * `onPreTripStart` does.
     */
    private boolean shouldStopTripDueToPlaybackEnd = false;

    /**
     *  determines if ui manual action occurred followed by reset flag to false
     * @return  true if start trip event was called from the ui event
     */
    public synchronized boolean fetchIsStartTripManuallyRequested() {

        // Example: after `OnManualTripStart`, the first call returns true and clears the flag. A
        // second call returns false until the event arrives again.
        boolean manuallyStartTripRequested = getIsManualTripStartRequested();

        if(getIsManualTripStartRequested()) {

            setIsManualTripStartRequest(false);
        }

        return  manuallyStartTripRequested;
    }

    boolean getIsManualTripStartRequested() {
        return isManualTripStartRequested;
    }

    boolean getShouldStopTripDueToAppKill() {
        return shouldStopTripDueToAppKill;
    }

    boolean getShouldStopTripDueToPlaybackEnd() {return shouldStopTripDueToPlaybackEnd;}

    boolean getShouldStopTripDueToTripEndSuspect() {
        return shouldStopTripDueToTripEndSuspect;
    }

    public boolean isManualTripStopRequested() {return isManualTripStopRequested;}

    /**
     * Clears only the manual-stop flag. The other flags wait for `onPreTripStart`.
     */
    public void onPostTripFinishActions() {

        setManualTripStopRequested(false);
    }

    @Override
    public void onPreTripStart() {

        setShouldStopTripDueToTripEndSuspect(false);

        setShouldStopTripDueToAppKill(false);

        setIsManualTripStartRequest(false);

        setShouldEndTripDueToPlaybackEnd(false);

        setManualTripStopRequested(false);
    }

    @Override
    protected boolean onStart() {

        dal.registerForUpdates(DalDataTypeEnum.TripEndSuspectClicked, this);

        dal.registerForUpdates(DalDataTypeEnum.ApplicationWasKilled, this);

        dal.registerForUpdates(DalDataTypeEnum.OnManualTripStart, this);

        dal.registerForUpdates(DalDataTypeEnum.OnPlayBackEnded, this);

        dal.registerForUpdates(DalDataTypeEnum.TripManuallyStopped, this);

        return true;
    }

    @Override
    protected boolean onStop() {

        dal.unregister(this);

        return true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {

        return DalCallbackReturnMethod.WorkerThread;
    }

    synchronized void setIsManualTripStartRequest(boolean isStartTripManuallyRequested) {

        this.isManualTripStartRequested = isStartTripManuallyRequested;
    }

    public void setManualTripStopRequested(boolean manualTripStopRequested) {
        isManualTripStopRequested = manualTripStopRequested;
    }

    public void setReferences(Dal dal) {

        this.dal = dal;
    }

    void setShouldEndTripDueToPlaybackEnd(boolean shouldStopTripDueToPlaybackEnd) {
        this.shouldStopTripDueToPlaybackEnd = shouldStopTripDueToPlaybackEnd;
    }

    void setShouldStopTripDueToAppKill(boolean isApplicationKilled) {

        this.shouldStopTripDueToAppKill = isApplicationKilled;
    }

    void setShouldStopTripDueToTripEndSuspect(boolean shouldStopTripDueToTripEndSuspect) {

        this.shouldStopTripDueToTripEndSuspect = shouldStopTripDueToTripEndSuspect;
    }

    /**
     * Read-and-clear. One `ApplicationWasKilled` event makes exactly one call return true.
     */
    public boolean shouldStopTripDueToAppKill() {

        boolean shouldStopTripDueToAppKill = getShouldStopTripDueToAppKill();

        if(getShouldStopTripDueToAppKill()) {

            setShouldStopTripDueToAppKill(false);
        }

        return shouldStopTripDueToAppKill;
    }

    /**
     * Unlike the app-kill and trip-end-suspect readers, this one leaves the flag set.
     */
    public boolean shouldStopTripDueToPlaybackEnd() {return getShouldStopTripDueToPlaybackEnd(); }

    /**
     * Read-and-clear, like `shouldStopTripDueToAppKill`.
     */
    public boolean shouldStopTripDueToTripEndSuspect() {

        boolean shouldEndTripDueToTripEndSuspect = getShouldStopTripDueToTripEndSuspect();

        if(getShouldStopTripDueToTripEndSuspect()) {

            setShouldStopTripDueToTripEndSuspect(false);
        }

        return shouldEndTripDueToTripEndSuspect;
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {

        switch (type) {

            case TripEndSuspectClicked:

                // The only event whose payload is used. Dal sends a `Boolean`, so this event can
                // also clear the flag. The other events ignore `data` and set their flag to true.
                setShouldStopTripDueToTripEndSuspect((Boolean) data);
                break;

            case ApplicationWasKilled:

                setShouldStopTripDueToAppKill(true);
                break;

            case OnManualTripStart:

                setIsManualTripStartRequest(true);
                break;
            case OnPlayBackEnded:

                setShouldEndTripDueToPlaybackEnd(true);
                break;

            case TripManuallyStopped:

                setManualTripStopRequested(true);

                break;
        }
    }
}
