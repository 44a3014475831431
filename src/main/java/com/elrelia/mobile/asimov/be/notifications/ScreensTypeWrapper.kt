/*
 * Serializable pairing of a screen type with an optional payload of any type.
 */
package com.elrelia.mobile.asimov.be.notifications

import com.elrelia.mobile.asimov.enums.ScreensType
import java.io.Serializable

data class ScreensTypeWrapper(val screensType: ScreensType, val bundle: Any?) :
    Serializable
