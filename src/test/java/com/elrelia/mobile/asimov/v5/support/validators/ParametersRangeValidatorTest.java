/*
 * Checks ParametersRangeValidator on 0 to 65535: both ends and surrounding spaces pass, while
 * values out of range, negative values, fractions and null fail; SimpleValidator.ALWAYS_ALLOW
 * accepts any string.
 */
package com.elrelia.mobile.asimov.v5.support.validators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParametersRangeValidatorTest {

    @Test
    public void acceptsWholeNumbersWithinTheBoundsOnly() {
        ParameterValidator validator = new ParametersRangeValidator(0, 65535);
        assertTrue(validator.validateValue("0"));
        assertTrue(validator.validateValue(" 65535 "));
        assertFalse(validator.validateValue("65536"));
        assertFalse(validator.validateValue("-1"));
        assertFalse(validator.validateValue("1.5"));
        assertFalse(validator.validateValue(null));
        assertTrue(SimpleValidator.ALWAYS_ALLOW.validateValue("anything"));
    }
}
