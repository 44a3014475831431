/*
 * Names states of the phone's mounting, built either from a fixed/not-fixed flag or from a stored
 * ordinal.
 */
package com.elrelia.mobile.asimov.domain;

public enum CradleState {
	UNKNOWN,
	FIXED_IN,
	FIXED_IN_CAR,
	IN_MOTION,
	LEARNING,
	ON_DESK;
	
	public static CradleState bySdkFixedState(boolean isFixed) {
		return isFixed ? FIXED_IN : IN_MOTION;
	}

    /**
     * Matches on declaration order, so reordering or inserting constants changes what stored
     * ordinals mean; an out-of-range ordinal gives UNKNOWN.
     */
    public static CradleState valueOf(int ordinal) {
        for (CradleState type : CradleState.values()) {
            if (type.ordinal() == ordinal) {
                return type;
            }
        }

        return UNKNOWN;
    }
}
