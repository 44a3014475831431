/*
 * Callback for picking a trip management option, identified by an int constant that the
 * TripManagementType IntDef checks at compile time.
 */
package com.elrelia.mobile.asimov.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TripManagementAccessoriseListener {
    /**
     * Lint flags any int outside these two constants passed where TripManagementType is required;
     * SOURCE retention means the annotation leaves no trace at runtime.
     */
    @IntDef({
            DutyStateManagement,
            TripExpenses
    })

    @Retention(RetentionPolicy.SOURCE)
    @interface TripManagementType {
    }

    /**
     * Companion repeats the interface constants with the same values, 1 and 2; keep both sets in
     * step when adding an option.
     */
    Companion companion = Companion.INSTANCE;

    int DutyStateManagement = 1;
    int TripExpenses = 2;
    void onManagementPicked(@TripManagementType int management);

    final  class Companion {
        static final Companion INSTANCE = new Companion();

        public static final int DutyStateManagement = 1;
        public static final int TripExpenses = 2;
        private Companion() {
        }
    }
}
