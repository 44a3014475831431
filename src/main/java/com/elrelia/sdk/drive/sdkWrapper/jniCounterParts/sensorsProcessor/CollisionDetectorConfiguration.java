/*
 * Holds collision detection settings with declared defaults, writable through Lombok setters and
 * printable by toString, with no getters.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor;

import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@NoArgsConstructor
@ToString(includeFieldNames = true)
public final class CollisionDetectorConfiguration {

    /**
     * Defaults to true, so detection is on unless it is turned off.
     */
    private boolean collisionDetectionEnable = true;
    private double collisionDetectionTriggerThreshold = 7.0d;
    private double collisionDetectionMinimumConfidence = 20.0d;
    private double collisionDetectionMinimumSeverity = 5.0d;
    private int minConfidenceForCollisionAlert = 20;
}
