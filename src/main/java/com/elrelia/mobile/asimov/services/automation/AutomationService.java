/*
 * Appends one JSON line per trip start or finish to automation/events.json under the profile home,
 * but only while the configurator's isInPlaybackMode flag is set. Both public methods build a
 * TripEventLogLine from the injected trip's current state and the injected clock's timestamp, then
 * hand it to record, which creates the folder if needed and appends.
 */
package com.elrelia.mobile.asimov.services.automation;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Records the trip starts and ends of a played-back recording, one JSON line each, in
 * automation/events.json under the profile home, so an automated run can compare them with the
 * recording's expected trips. Nothing is written outside playback mode.
 */
public class AutomationService extends AbstractComponent {

    static final String FOLDER = "automation";
    static final String FILE_NAME = "events.json";

    @Inject
    private Trip trip;

    @Inject
    private Now now;

    @Inject
    private ProfileService profileService;

    private final Gson gson = new Gson();

    @Override
    protected boolean onStart() {
        return true;
    }

    @Override
    protected boolean onStop() {
        return true;
    }

    public void recordTripStarted(boolean manual, boolean cradleMode) {
        record(new TripEventLogLine(TripStateChangedEvent.Reason.STARTED, trip.getState(), now.getTimestamp()));
    }

    public void recordTripFinished(EndTripReason reason) {
        record(new TripEventLogLine(TripStateChangedEvent.Reason.FINISHED, trip.getState(), now.getTimestamp()));
    }

    /**
     * Synchronized on this instance, so events from different threads are written one after
     * another and their lines cannot interleave.
     */
    private synchronized void record(LogLine line) {
        // The flag is read on every call, so switching playback on or off takes effect at the next
        // event.
        if (!Configurator.get().getBoolean("isInPlaybackMode")) return;
        File folder = new File(profileService.getProfileHome(), FOLDER);
        // The result of mkdirs is not checked; if the folder cannot be made, the FileWriter below
        // throws an IOException, which the catch handles.
        folder.mkdirs();
        // Append mode keeps earlier events, and each object ends with a newline, so the file holds
        // one JSON object per line rather than one JSON array.
        try (FileWriter writer = new FileWriter(new File(folder, FILE_NAME), true)) {
            writer.write(gson.toJson(line));
            writer.write('\n');
        } catch (IOException e) {
            // A failed write is only printed; that event is lost and the caller is not told.
            ErrorCode.Error.print("Automation log write failed: " + e.getMessage());
        }
    }
}
