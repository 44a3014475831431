/*
 * Host callback for CradleStatusEvent updates, registered through
 * IDriveSdk.setCradleStatusObserver and removed with removeCradleStatusObserver.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent;

public interface ICradleStatusEventObserver {

    void onCradleStatusEvent(CradleStatusEvent event);
}
