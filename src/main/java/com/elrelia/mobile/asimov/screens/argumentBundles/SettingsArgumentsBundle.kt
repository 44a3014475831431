/*
 * Serializable settings screen options; both flags default to false, so a no-argument construction
 * shows neither view.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

import java.io.Serializable

data class SettingsArgumentsBundle(var withShowDutyView: Boolean = false,
                                   var showCradleCalibrationPopup: Boolean = false): Serializable
