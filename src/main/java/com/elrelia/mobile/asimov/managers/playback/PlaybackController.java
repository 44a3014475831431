/*
 * Singleton that waits for one end of playback and then resets playback state. start registers it
 * with the Dal for OnPlayBackEnded. On that event, update finishes recording a reference file if
 * the stored playBackRefMode asks for one, and saves NoReference as the new mode. It then selects
 * the default profile and stops playback, all on a worker thread.
 */
package com.elrelia.mobile.asimov.managers.playback;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.enums.PlaybackRefMode;
import com.elrelia.mobile.asimov.uiTests.EventsReferencerManager;

public final class PlaybackController implements DalUpdatableInterface {
    public static final PlaybackController INSTANCE = new PlaybackController();

    private PlaybackController() {
    }

    public final void start() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.OnPlayBackEnded, this);
    }

    @Override
    public void update(DalDataTypeEnum type, Object what) {
        if (type == DalDataTypeEnum.OnPlayBackEnded) {
            // Unregistering first makes this a one-shot listener, so start must be called again to
            // hear a later end of playback.
            Dal.getInstance().unregister(DalDataTypeEnum.OnPlayBackEnded, this);
            if (PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode"))) {
                EventsReferencerManager.get().finishRecording();
            }
            Configurator.get().updateConfigurationAndSyncToDBNow("playBackRefMode", PlaybackRefMode.NoReference.ordinal());
            playbackEnded();

        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    private void playbackEnded() {
        try {
            DI.getRootInjector().getInstance(ProfileService.class).selectDefaultProfile();
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        } finally {
            StateManagement stateManagement = DI.getRootInjector().getInstance(StateManagement.class);
            stateManagement.stopPlay();
        }
    }
}
