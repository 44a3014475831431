/*
 * Parameterless completion callback with a single onDone method.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface GeneralCallback {
    void onDone();
}
