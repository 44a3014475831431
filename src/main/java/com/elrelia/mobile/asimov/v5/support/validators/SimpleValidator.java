package com.elrelia.mobile.asimov.v5.support.validators;

/**
 * Validators that don't look at the value.
 */
public enum SimpleValidator implements ParameterValidator {

    ALWAYS_ALLOW {
        @Override
        public boolean validateValue(String value) {
            return true;
        }
    }
}
