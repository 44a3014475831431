/*
 * Holds a rest-alert inform phase together with a message string.
 */
package com.elrelia.mobile.asimov.DAL

import com.elrelia.mobile.asimov.enums.RestAlertInformState

data class RestAlertDalData(val phase: RestAlertInformState, val msg: String)
