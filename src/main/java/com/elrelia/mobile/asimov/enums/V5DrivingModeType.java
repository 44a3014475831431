/*
 * Driving modes with integer identifiers. The static helpers map raw codes 1 and 2 to Business and
 * Personal.
 */
package com.elrelia.mobile.asimov.enums;

public enum V5DrivingModeType {

    Unknown(-2),
    Connecting(-1),
    Business(1),
    Personal(2);

    private int type;

    V5DrivingModeType(int identifier) {
        this.type = identifier;
    }

    public int getTypeIdentifier() {
        return type;
    }

    /**
     * Swaps 1 and 2: 1 gives Personal and 2 gives Business. Any other code, including -1 and -2,
     * returns null.
     */
    public static V5DrivingModeType getOppositeStateOf(int currentState) {
        switch (currentState) {
            case 1:
                return Personal;

            case 2:
                return Business;

            default:
                return null;
        }

    }

    /**
     * Only 2 maps to Personal. Every other value, including -2 and -1, gives Business, so this
     * never returns Unknown or Connecting.
     */
    public static V5DrivingModeType getEnumType(int currentState) {
        switch (currentState) {
            case 2:
                return Personal;

            default:
                return Business;
        }

    }
}
