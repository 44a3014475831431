/*
 * Holds one lazily created set of comm components: the message DB, the app-to-event adapter, the
 * event-to-network adapter, the DB observer, the response manager and the network service. Every
 * static getter goes through getInstance, so the first call to any of them builds the whole set
 * and starts the DB observer. The components reach each other only through these getters; for
 * example, the app adapter pushes into getCommDB() and the network adapter sends through
 * getCommNetworkServiceV2().
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer;

import com.elrelia.mobile.asimov.networking.sjAdapter.db_layer.V5CommDB;
import com.elrelia.mobile.asimov.networking.sjAdapter.db_layer.V5CommDBObserver;
import com.elrelia.mobile.asimov.networking.sjAdapter.network_layer.V5CommNetworkServiceV2;

/**
 * This factory provides the instances of the Comm Adapter components used to send messages and
 * receive acks and responses from the server.
 */
public class V5CommFactory {
    /**
     * Volatile so a thread reading the field sees a fully built instance.
     */
    private static volatile V5CommFactory mInstance = null;
    private final V5CommDB commDB;
    private final V5AppToEventAdapter appToEventAdapter;
    private final V5EventToNetworkAdapter eventToNetworkAdapter;
    private final V5CommNetworkServiceV2 commNetworkServiceV2;
    private final V5ResponseManager responseManager;
    private final V5CommDBObserver commDBObserver;

    private V5CommFactory() {
        // The DB comes from its own singleton, so it is shared with any code that calls
        // V5CommDB.getInstance() directly.
        commDB = V5CommDB.getInstance();
        appToEventAdapter = new V5AppToEventAdapter();
        eventToNetworkAdapter = new V5EventToNetworkAdapter();
        commDBObserver = new V5CommDBObserver();
        responseManager = new V5ResponseManager();
        commNetworkServiceV2 = new V5CommNetworkServiceV2();
    }

    public static V5AppToEventAdapter getAppToEventAdapter() {
        return getInstance().appToEventAdapter;
    }

    public static V5CommDB getCommDB() {
        return getInstance().commDB;
    }

    public static V5CommDBObserver getCommDBObserver() {
        return getInstance().commDBObserver;
    }

    /**
     * Returns the Network Service instance.
     */
    public static V5CommNetworkServiceV2 getCommNetworkServiceV2() {
        return getInstance().commNetworkServiceV2;
    }

    public static V5EventToNetworkAdapter getEventToNetworkAdapter() {
        return getInstance().eventToNetworkAdapter;
    }

    /**
     * A static synchronized method already holds the V5CommFactory.class monitor, so the inner
     * block re-enters the same lock.
     */
    public static synchronized V5CommFactory getInstance() {
        if (mInstance == null) {
            synchronized (V5CommFactory.class) {
                if (mInstance == null) {
                    mInstance = new V5CommFactory();
                    // The observer is started once, right after the first instance is stored, and
                    // never again on later calls.
                    mInstance.commDBObserver.start();
                }
            }
        }
        return mInstance;
    }

    public static V5ResponseManager getResponseManager() {
        return getInstance().responseManager;
    }
}
