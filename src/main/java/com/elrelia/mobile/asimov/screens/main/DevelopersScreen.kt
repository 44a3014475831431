/*
 * Developer screen that hosts a DevelopersView, forwards lifecycle calls and activity results to
 * it, and listens to the DAL for the end of a playback. When update arrives on the UI thread, it
 * closes any reference recording, resets the stored playback reference mode to NoReference,
 * selects the default profile, stops play and shows a toast.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.be.services.StateManagement
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.services.ProfileService
import com.elrelia.mobile.asimov.core.utilities.CrashReporter
import com.elrelia.mobile.asimov.enums.PlaybackRefMode
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.uiTests.EventsReferencerManager
import com.elrelia.mobile.asimov.views.main.DevelopersView

class DevelopersScreen : Screen<DevelopersView>(), DalUpdatableInterface {

    companion object {
        @JvmField
        val CLASS_TAG: String = DevelopersScreen::class.java.name
        @JvmField
        var isFlip: Boolean = false
    }

    /**
     * Must be assigned before handleBack runs, because reading this lateinit property earlier
     * throws.
     */
    lateinit var hostingActivity: SharedScreenBehavior


    /**
     * Only a MainActivity context supplies its cachedInsets; any other context builds the view
     * with null insets.
     */
    override fun createView(context: Context): DevelopersView {
        return when (context){
            is MainActivity -> DevelopersView(context, context.cachedInsets)
            else -> DevelopersView(context, null)
        }
    }

    /**
     * Profile errors are reported and swallowed, and the finally block still stops play and shows
     * the toast whether or not the profile lookup threw.
     */
    private fun playbackEnded() {
        try {
            val profileService = DI.getRootInjector().getInstance(ProfileService::class.java)
            profileService.selectDefaultProfile()
        } catch (e: Exception) {
            CrashReporter.reportCrash(e)
        } finally {
            DI.getRootInjector().getInstance(StateManagement::class.java).stopPlay()
            Toast.makeText(activity, "Playback ended...", Toast.LENGTH_LONG).show()
        }
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    override fun handleBack(): Boolean {
        hostingActivity.goBack()
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The view's onDestroy runs on every hide, while onResume only calls the view's onResume.
     */
    override fun onHide(context: Context) {
        super.onHide(context)
        (view as DevelopersView).onDestroy()
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        view?.onResume()
    }

    override fun onShow(context: Context) {
        super.onShow(context)
    }

    /**
     * update runs on the main thread: it shows a toast.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * The mode is read before it is overwritten with NoReference, so a recording started in a
     * reference-generating mode gets finished; swapping these steps would skip finishRecording.
     */
    override fun update(dataType: DalDataTypeEnum, value: Any?) {
        //stop reference recording
        if (PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode")))
            EventsReferencerManager.get().finishRecording()

        Configurator.get().updateConfigurationAndSyncToDBNow("playBackRefMode", PlaybackRefMode.NoReference.ordinal)
        playbackEnded()
    }
}
