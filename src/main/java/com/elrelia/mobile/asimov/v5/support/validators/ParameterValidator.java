package com.elrelia.mobile.asimov.v5.support.validators;

/**
 * Decides whether a value received for a V5 parameter may be applied.
 */
public interface ParameterValidator {

    boolean validateValue(String value);
}
