/*
 * Holds auto-cradle detection settings with declared defaults; Lombok adds setters, a no-argument
 * constructor and a toString, but no getters.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor;

import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@NoArgsConstructor
@ToString(includeFieldNames = true)
public final class AutoCradleDetectionConfiguration {

    /**
     * Left at Java's false default, so detection stays off until it is set.
     */
    private boolean autoCradleDetectionEnabled;
    private double autoCradleSpeedThresholdKmh = 3.0d;
    private double autoCradleLowSpeedDuration = 16.0;
    private double autoCradleMinDistanceKm = 0.2;
    private int autoCradleVectorsRequired = 5;
    private double autoCradleVectorMaxAngleDeg = 7.0;
    private double autoCradleTrimSeconds = 3.0;
    private double minSpeedForDistanceCalc = 5.0d;
}
