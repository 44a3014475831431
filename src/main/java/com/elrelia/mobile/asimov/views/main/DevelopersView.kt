/*
 * init pads the container by the top inset and routes every button through onClick. For playback,
 * choosePlaybackMode saves the reference mode to configuration and opens a document picker with a
 * request code. handleActivityResult receives the picked file under that code, copies it to the
 * cache and installs it into the player profile. startPlayback then selects that profile,
 * registers the screen for the playback-ended update and starts play. isRecording and dialog are
 * view-local state read by onResume and onDestroy.
 */
package com.elrelia.mobile.asimov.views.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.OSScreens.charts.RealTimePlotterActivity
import com.elrelia.mobile.asimov.be.services.StateManagement
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.services.ProfileService
import com.elrelia.mobile.asimov.databinding.DevelopersFragmentLayoutBinding
import com.elrelia.mobile.asimov.databinding.PlayBackModeSelectionAlertDialogBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.PlaybackRefMode
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.fe.fragments.DevelopersBatteryDialog
import com.elrelia.mobile.asimov.fe.fragments.DevelopersVspDialog
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.uiTests.EventsReferencerManager
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.SupportUtils
import java.io.File
import java.util.Date

/**
 * Developer options: playback of a recorded drive, sensor recording, the live sensor plot, the
 * battery and VSP dialogs, log upload and a few resets.
 *
 * A playback bundle (request 1001) is a zipped profile holding the recording and its
 * configuration; a sensor file (request 1002) is a bare recording. Either is played in the
 * player profile; DevelopersScreen hears when it ends and goes back to the default profile.
 */
class DevelopersView(context: Context, insets: Insets?) : BaseScreenView<DevelopersScreen>(context) {

    private val binding = DevelopersFragmentLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var dialog: AlertDialog? = null
    /**
     * Tracks only recording toggled from this view; each new view starts at false.
     */
    private var isRecording = false

    init {
        // Adds the inset to the existing top padding; init runs once, so it is not applied twice.
        binding.screenContainer.setPadding(binding.screenContainer.paddingLeft, binding.screenContainer.paddingTop + (insets?.top ?: 0),
            binding.screenContainer.paddingRight, binding.screenContainer.paddingBottom)

        onClick(binding.devPlayLocal) { choosePlaybackMode(REQUEST_PLAYBACK_BUNDLE) }
        // Same picker flow as playback; only the request code differs, and it decides how the file
        // is installed.
        onClick(binding.testStreamType) { choosePlaybackMode(REQUEST_SENSOR_FILE) }
        onClick(binding.devStartRecording) { toggleRecording() }
        onClick(binding.realTimePlotter) { showPlotterPicker() }
        onClick(binding.devBatteryLevel) { showDialogFragment(DevelopersBatteryDialog()) }
        onClick(binding.devVSPProfile) { showDialogFragment(DevelopersVspDialog()) }
        onClick(binding.sendLogs) { sendLogs() }
        onClick(binding.resetFTUE) {
            FtueManager.get().resetFtue()
            toast("FTUE reset")
        }
        onClick(binding.changeLanguage) {
            (screen?.activity as? AppCompatActivity)?.let { AlertDialogHelper.get().showChangeLanguageUi(it) }
        }
        onClick(binding.generalMapView) { goToScreen(ScreensType.GeneralMapView.classTag) }
        onClick(binding.createLandmark) { goToScreen(ScreensType.CreateLandmark.classTag) }
        onClick(binding.initiateLogout) {
            (Application.getContextFromApplicationClass() as Application).logout()
        }
    }

    /**
     * Every button goes through this helper, so all of them share the same single-tap filtering.
     */
    private fun onClick(view: View, action: () -> Unit) {
        view.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View?) = action()
        })
    }

    fun onResume() {
        hostingActivity()?.updateToolBarsByScreen(ScreensType.Developers, null)
        // Thread.activeCount is an estimate of the live threads in the current thread's group.
        binding.threadsNumber.text = "Threads: ${Thread.activeCount()}"
        binding.currentDutyState.text = "Duty state: ${MobileDutyStateEnum.getCurrentDutyMode()}"
        // Restores the label from the flag after the view returns.
        binding.devStartRecording.text = if (isRecording) "Stop recording" else "Start recording"
    }

    fun onDestroy() {
        dialog?.dismiss()
        dialog = null
    }

    //region Playback
    private fun choosePlaybackMode(requestCode: Int) {
        val modeBinding = PlayBackModeSelectionAlertDialogBinding.inflate(LayoutInflater.from(context))
        // No reference is preselected; it is also the fallback if the checked id matches neither
        // other button.
        modeBinding.radioNoRef.isChecked = true
        dialog = AlertDialog.Builder(context)
            .setTitle("Playback")
            .setView(modeBinding.root)
            .setPositiveButton("Choose file") { d, _ ->
                val mode = when (modeBinding.playbackRefMode.checkedRadioButtonId) {
                    modeBinding.radioRefFile.id -> PlaybackRefMode.Reference
                    modeBinding.radioTempRefFile.id -> PlaybackRefMode.TempReference
                    else -> PlaybackRefMode.NoReference
                }
                // The enum's ordinal is saved, so its declaration order defines the stored values;
                // startPlayback reads the same key.
                Configurator.get().updateConfigurationAndSyncToDBNow("playBackRefMode", mode.ordinal)
                d.dismiss()
                // Any MIME type is allowed; CATEGORY_OPENABLE limits the picker to files that can
                // be opened as a stream below.
                val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                // The result arrives at the activity with this request code, and
                // handleActivityResult expects it.
                screen?.activity?.startActivityForResult(pick, requestCode)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // A cancelled picker or a missing URI does nothing.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        try {
            val profileService = DI.getRootInjector().getInstance(ProfileService::class.java)
            // Uses the last path segment after its last '/' and before its last '.', so
            // "primary:drives/morning.zip" gives "morning". A name with no dot is kept whole, and
            // a null segment gives "playback".
            val name = uri.lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.') ?: "playback"
            // A fixed cache file, overwritten on each pick.
            val copy = File(context.cacheDir, "playback_input")
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
            // 1001 unpacks the file as a whole profile; every other code installs it as the player
            // profile's sensor recording, replacing any existing one.
            if (requestCode == REQUEST_PLAYBACK_BUNDLE) {
                profileService.createProfileFromBundle(copy, ProfileService.DEFAULT_PLAYER_PROFILE_NAME)
            } else {
                copy.copyTo(File(profileService.getProfileHome(ProfileService.DEFAULT_PLAYER_PROFILE_NAME), SENSOR_FILE_NAME), true)
            }
            // Reached only if installing succeeded; an exception skips both the delete and the
            // playback.
            copy.delete()
            startPlayback(profileService, name)
        } catch (e: Exception) {
            toast("Playback failed: ${e.message}")
        }
    }

    private fun startPlayback(profileService: ProfileService, recordingName: String) {
        // The reference recording, named after the file, is set up before playback starts.
        if (PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode"))) {
            EventsReferencerManager.get().initEventsReferenceRecording(recordingName)
        }
        profileService.selectProfile(ProfileService.DEFAULT_PLAYER_PROFILE_NAME)
        // Registration comes before startPlay, so the screen is already listening when playback
        // begins.
        screen?.let { Dal.getInstance().registerForUpdates(DalDataTypeEnum.OnPlayBackEnded, it) }
        DI.getRootInjector().getInstance(StateManagement::class.java).startPlay()
        toast("Playback started: $recordingName")
    }
    //endregion

    private fun toggleRecording() {
        val stateManagement = DI.getRootInjector().getInstance(StateManagement::class.java)
        if (isRecording) stateManagement.stopRecord() else stateManagement.startRecord(true, false)
        // The flag flips whatever the start or stop call did.
        isRecording = !isRecording
        binding.devStartRecording.text = if (isRecording) "Stop recording" else "Start recording"
    }

    private fun showPlotterPicker() {
        val activity = screen?.activity ?: return
        val options = arrayOf<CharSequence>("Real time sensors", "Recorded sensors")
        // Option index 0 opens the plotter on real-time sensors, and any other index on recorded
        // ones.
        dialog = AlertDialogHelper.get().createMultipleSelectionDialog(activity, "Plotter picker", options, 0, "OK", null) { _, selected ->
            activity.startActivity(RealTimePlotterActivity.getIntent(activity, selected == 0))
        }.also { it.show() }
    }

    private fun showDialogFragment(fragment: androidx.fragment.app.DialogFragment) {
        (screen?.activity as? AppCompatActivity)?.let { fragment.show(it.supportFragmentManager, fragment.javaClass.simpleName) }
    }

    private fun sendLogs() {
        toast("Sending logs…")
        // The case carries only the attached logs, with an empty description and the current time.
        SupportUtils.openSupportCase(context, "Developers options logs", "", Date(), false).done { code ->
            post { toast(if (code in 200..299) "Logs sent" else "Sending logs failed") }
        }
    }

    private fun goToScreen(classTag: String) {
        val hostingActivity = hostingActivity() ?: return
        // Does nothing when the activity does not implement SharedScreenBehavior.
        hostingActivity.goTo(hostingActivity.getScreenByScreenClassTagName(classTag, null))
    }

    /**
     * Null if there is no screen or activity, or if the activity is not a SharedScreenBehavior.
     */
    private fun hostingActivity() = screen?.activity as? SharedScreenBehavior

    private fun toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    companion object {
        @JvmField
        val CLASS_TAG: String = DevelopersView::class.java.name
        // Must match the check in handleActivityResult, where any code other than this one takes
        // the sensor-file path.
        const val REQUEST_PLAYBACK_BUNDLE = 1001
        const val REQUEST_SENSOR_FILE = 1002
        // The name the recording is saved under in the player profile's home folder.
        private const val SENSOR_FILE_NAME = "sensors.rec"
    }
}
