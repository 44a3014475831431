/*
 * Immutable banner description holding a type, string and drawable resource ids, and a display
 * duration.
 */
package com.elrelia.mobile.asimov.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class TopBanner(val type: TopBannerType, @StringRes val messageRes: Int, @DrawableRes val iconRes: Int, val displayDurationMs: Long = 0) : Serializable
