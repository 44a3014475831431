/*
 * Host callback receiving FixedStateEntity notifications after registration through IDriveSdk's
 * set or add fixed-state methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.fixedState.FixedStateEntity;

public interface IFixedStateObserver {

    /**
     * fixed state notify
     */
    public void onFixedStateEvent(FixedStateEntity fixedStateEntity);

}
