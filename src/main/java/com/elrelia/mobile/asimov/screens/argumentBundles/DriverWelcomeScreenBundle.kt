/*
 * Carries the manual-association flag and optional driver details as one serializable screen
 * argument.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

import java.io.Serializable

data class DriverWelcomeScreenBundle(val isManualAssociate: Boolean,
                                     var associatedDriverInfo: DriverWelcomeScreenDTO?): Serializable{}
