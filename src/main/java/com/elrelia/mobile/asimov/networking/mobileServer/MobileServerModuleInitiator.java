/*
 * Wires the mobile server message store and the network singleton to each other, then starts the
 * store, at most once per initiator instance.
 */
package com.elrelia.mobile.asimov.networking.mobileServer;

import com.elrelia.mobile.asimov.managers.accidentReportManager.AccidentReportsManager;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

import java.util.concurrent.Semaphore;

public class MobileServerModuleInitiator {
    private static MobileServerModuleInitiator instance;
    private boolean isStarted = false;

    public static MobileServerModuleInitiator getInstance() {
        if (instance == null)
            instance = new MobileServerModuleInitiator();

        return instance;
    }

    public void initComponents() {
        // The flag is set before the wiring, so any later call returns without linking or starting
        // anything again.
        if (!isStarted) {
            isStarted = true;
            MobileServerMessagesDB mobileServerMessagesDB = MobileServerMessagesDB.getInstance();
            MobileServerNetwork network = MobileServerNetwork.INSTANCE;
            network.setDependencies(mobileServerMessagesDB);
            // The semaphore starts with zero permits, so any acquire on it blocks until something
            // releases a permit.
            mobileServerMessagesDB.setDependencies(network, AccidentReportsManager.get(), new Semaphore(0), NetworkUtils.get());
            mobileServerMessagesDB.startComponent();
        }
    }
}
