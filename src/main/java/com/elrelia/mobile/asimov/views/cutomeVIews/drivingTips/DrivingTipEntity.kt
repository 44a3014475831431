/*
 * Holds one driving tip's message text, which the adapter parses as HTML.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.drivingTips

data class DrivingTipEntity(
    val msg:String
)
