/*
 * Single-method callback through which a dashboard adapter asks its owner to carry out
 * onDeleteGarbage.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface DashboardAdapterCommunicator {
    void onDeleteGarbage();
}
