/*
 * Groups thresholds for green, yellow and red braking, accelerating and turning tiers, front and
 * back collision, and lane handling, with Lombok getters, setters and a toString. Defaults are set
 * in the constructor rather than at declaration, so every new instance starts from the same
 * values.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(includeFieldNames = true)
public final class Vsp {

    private double greenBrakingThreshold;
    private double greenAcceleratingThreshold;
    private double greenTurnLeftThreshold;
    private double greenTurnRightThreshold;

    private double yellowBrakingThreshold;
    private double yellowAcceleratingThreshold;
    private double yellowTurnLeftThreshold;
    private double yellowTurnRightThreshold;

    private double redAcceleratingThreshold;
    private double redBrakingThreshold;
    private double redTurnLeftThreshold;
    private double redTurnRightThreshold;

    private double collisionHeadThreshold;
    private double collisionBackThreshold;

    private double yellowLaneHandlingThreshold;
    private double wdt1;

    private double secondHalfLaneHandlingThreshold;
    private double redLaneHandlingThreshold;
    private double wdt2;

    /**
     * Within each maneuver the values rise from green to yellow to red, for example braking 20,
     * 21, 35; accelerating tops out lower, at 30.
     */
    public Vsp() {
        this.greenBrakingThreshold = 20.0d;
        this.greenAcceleratingThreshold = 20.0d;
        this.greenTurnLeftThreshold = 20.0d;
        this.greenTurnRightThreshold = 20.0d;

        this.yellowBrakingThreshold = 21.0d;
        this.yellowAcceleratingThreshold = 21.0d;
        this.yellowTurnLeftThreshold = 21.0d;
        this.yellowTurnRightThreshold = 21.0d;

        this.redAcceleratingThreshold = 30.0d;
        this.redBrakingThreshold = 35.0d;
        this.redTurnLeftThreshold = 35.0d;
        this.redTurnRightThreshold = 35.0d;

        // Both collision directions share 100, above every color tier.
        this.collisionHeadThreshold = 100.0d;
        this.collisionBackThreshold = 100.0d;

        this.yellowLaneHandlingThreshold = 22.0d;
        this.wdt1 = 1.5d;
        // Set to 1.5 like wdt1 and wdt2, not on the 22 to 35 scale of the other lane-handling
        // thresholds.
        this.secondHalfLaneHandlingThreshold = 1.5d;

        this.redLaneHandlingThreshold = 35.0d;
        this.wdt2 = 1.5d;
    }
}
