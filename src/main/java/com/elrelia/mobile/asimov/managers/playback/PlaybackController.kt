/*
 * Handles the end of a playback once per start call. start registers this singleton with Dal for
 * OnPlayBackEnded, and update reacts to that event by unregistering, finishing the reference
 * recording when the configured mode asks for one, and resetting playBackRefMode to NoReference.
 * It then restores the default profile, stops play, and notifies the listener. The listener is a
 * single slot set through withListener, which returns the object so it can be chained before
 * start.
 */
package com.elrelia.mobile.asimov.managers.playback

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.be.services.StateManagement
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.services.ProfileService
import com.elrelia.mobile.asimov.core.utilities.CrashReporter
import com.elrelia.mobile.asimov.enums.PlaybackRefMode
import com.elrelia.mobile.asimov.uiTests.EventsReferencerManager

object PlaybackController : DalUpdatableInterface
{

    interface PlaybackControllerListener {
        fun onPlaybackEnded()
    }

    private var listener:PlaybackControllerListener? = null

    // Replaces any earlier listener, since only one is held.
    fun withListener(listener: PlaybackControllerListener): PlaybackController
    {
        this.listener = listener
        return this
    }

    override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.WorkerThread

    fun start()
    {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.OnPlayBackEnded, this)
    }

    // stopPlay sits in finally, so play is stopped even when selecting the default profile throws;
    // that exception is reported and not rethrown.
    private fun playbackEnded()
    {
        try
        {
            DI.getRootInjector().getInstance(ProfileService::class.java).selectDefaultProfile()
        }
        catch (e: Exception)
        {
            CrashReporter.reportCrash(e)
        }
        finally
        {
            DI.getRootInjector().getInstance(StateManagement::class.java).stopPlay()
        }
    }

    override fun update(type: DalDataTypeEnum?, value: Any?)
    {
        when (type)
        {
            DalDataTypeEnum.OnPlayBackEnded ->
            {
                // Unregistering first makes handling one-shot, so start must be called again
                // before the next playback end is seen.
                Dal.getInstance().unregister(DalDataTypeEnum.OnPlayBackEnded, this)

                if (PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode")))
                {
                    EventsReferencerManager.get().finishRecording()
                }

                // Persisted at once, so later reads of playBackRefMode see NoReference until it is
                // set again.
                Configurator.get().updateConfigurationAndSyncToDBNow("playBackRefMode", PlaybackRefMode.NoReference.ordinal)

                // reset driver's profile
                playbackEnded()

                listener?.onPlaybackEnded()
            }
            else -> {}
        }
    }
}
