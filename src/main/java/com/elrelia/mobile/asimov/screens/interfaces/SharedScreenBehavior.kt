package com.elrelia.mobile.asimov.screens.interfaces

import android.content.Context
import android.view.Window
import androidx.core.graphics.Insets
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.TopToolBarListener
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen

/**
 * Behaviour that the activity hosting the single activity architecture screens offers to them.
 */
interface SharedScreenBehavior {

    val navigator: Navigator

    val context: Context

    val window: Window

    /**
     * Defaults to null, so implementers that do not override this expose no cached insets.
     */
    val cachedInsetsValues: Insets?
        get() = null

    /**
     * Overloads take either a color int or a color string.
     */
    fun setStatusBarColor(color: Int)
    fun setStatusBarColor(color: String)
    fun getStatusBarColor(): Int
    fun updateToolBarsByScreen(currentScreenType: ScreensType, topToolBarListener: TopToolBarListener)

    fun toggleDutyStateBottomView(customVisibility: Boolean)
    fun hideSettingsButton()

    /**
     * argumentsBundle defaults to null and is handed to the screen built for this class tag.
     */
    fun goToAndSetAsRoot(screenClassTag: String, argumentsBundle: Any? = null)
    fun goBack()
    fun goTo(screenToGoTo: Screen<*>)

    /**
     * Looks up a screen by its class tag, such as a screen's CLASS_TAG.
     */
    fun getScreenByScreenClassTagName(screenClassTag: String, argumentsBundle: Any?): Screen<*>


    /**
     * this fun should check the screen inside 'driving screen to see if want to set params of the full screen or background or ...
     */
    fun configureScreenContainerSizeForDrivingScreen()
}
