/*
 * Implements ParameterValidator by parsing the string and checking it against bounds fixed at
 * construction; a null value fails before any parsing.
 */
package com.elrelia.mobile.asimov.v5.support.validators;

/**
 * Accepts whole numbers from min to max, both included.
 */
public class ParametersRangeValidator implements ParameterValidator {

    private final long min;
    private final long max;

    public ParametersRangeValidator(long min, long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean validateValue(String value) {
        if (value == null) return false;
        try {
            // Trimming lets " 7 " pass for 1..10, while decimals such as "7.0" and numbers beyond
            // the range of long throw here and so fail.
            long number = Long.parseLong(value.trim());
            return number >= min && number <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
