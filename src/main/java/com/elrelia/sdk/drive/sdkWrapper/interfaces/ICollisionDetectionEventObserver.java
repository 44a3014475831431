/*
 * Callback the host implements and registers through IDriveSdk to receive each
 * CollisionDetectionEvent the SDK reports.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection.CollisionDetectionEvent;

public interface ICollisionDetectionEventObserver {
    /**
     * Collision Detection Event
     */
    void onCollisionDetectedEvent(CollisionDetectionEvent collisionDetectionEvent);
}
