package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

/**
 *
 *   enum Enum_ActivityDetectorState
 {
 ActivityDetectorStateUnknown    = 0,         ///< Last reported detection state is not known
 ActivityDetectorStateRunning    = 1 << 0,    ///< A Run activity is detected
 ActivityDetectorStateWalking    = 1 << 1,    ///< A Walk activity is detected
 ActivityDetectorStateCycling    = 1 << 2,    ///< A Cycle activity is detected
 ActivityDetectorStateStationary = 1 << 3,    ///< A Stationary/None activity is detected
 ActivityDetectorStateAutomotive = 1 << 4,    ///< An Automotive activity is detected
 ActivityDetectorStateTilting    = 1 << 5,    ///< The device is being tilted up to Vertical (or more) during an Automotive activity
 };
 *
 */
public enum ActivityDetectorState {
    /**
     * cppValue mirrors the native enum: each state is one bit (1, 2, 4 … 32), so states can be
     * combined as flags. Unknown is 0 and sets no bit.
     */
    ActivityDetectorStateUnknown(0),         ///< Last reported detection state is not known
    ActivityDetectorStateRunning(1),    ///< A Run activity is detected
    ActivityDetectorStateWalking(2),    ///< A Walk activity is detected
    ActivityDetectorStateCycling(4),    ///< A Cycle activity is detected
    ActivityDetectorStateStationary(8),    ///< A Stationary/None activity is detected
    ActivityDetectorStateAutomotive(16),    ///< An Automotive activity is detected
    ActivityDetectorStateTilting(32);    ///< The device is being tilted up to Vertical (or more) during an Automotive activity

    private int cppValue;

    ActivityDetectorState(int val) {
        this.cppValue = val;
    }

    /**
     * Maps an activity-monitor code to a state. These codes are not cppValues: 0 gives Automotive
     * (16), not Unknown. Codes 2 and 7 both give Walking, and 4, 6 or any other code gives
     * Unknown.
     */
    public static ActivityDetectorState getStateByActivityMonitorValue(int val) {
        ActivityDetectorState state;
        switch (val) {
            case 0: {
                state = ActivityDetectorState.ActivityDetectorStateAutomotive;
                break;
            }
            case 1: {
                state = ActivityDetectorState.ActivityDetectorStateCycling;
                break;
            }
            case 2: {
                state = ActivityDetectorState.ActivityDetectorStateWalking;
                break;
            }
            case 3: {
                state = ActivityDetectorState.ActivityDetectorStateStationary;
                break;
            }

            case 7: {
                state = ActivityDetectorState.ActivityDetectorStateWalking;
                break;
            }
            case 8: {
                state = ActivityDetectorState.ActivityDetectorStateRunning;
                break;
            }
            case 5: {
                state = ActivityDetectorState.ActivityDetectorStateTilting;
                break;
            }
            default: {
                state = ActivityDetectorState.ActivityDetectorStateUnknown;
            }
        }

        return state;
    }

    /**
     * Returns the bit value, e.g. 16 for Automotive. SensorActivityDetectorValue.state stores this
     * number, not the enum.
     */
    public int getCppValue() {
        return this.cppValue;
    }
}
