/*
 * Single-method callback used to signal that an application update is available.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface ApplicationUpdateListener {
    void onUpdateAvailable();
}
