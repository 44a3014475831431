/*
 * Maps each audible cue to a raw sound resource and a default volume, and decides whether a play
 * request should reach the shared SoundPoolService. play() first drops every request while the
 * "silentModeAddon" flag is set and otherwise calls playWithVolume at full volume. playWithVolume
 * lets GENERAL requests through and gates SAFETY and GEOFENCE requests on trip state, user mode
 * and configuration flags; any other category is dropped. An accepted request stops the pool's
 * current stream (except for two cues), measures the clip length and hands the sound and that
 * length to the pool. The pool loads each constant's resource id and looks the sample up by that
 * id.
 */
package com.elrelia.mobile.asimov.services;

import android.media.MediaPlayer;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;

public enum Sound {

    //region General
    NOSOUND(R.raw.nosound, 1.0f),
    BEEP(R.raw.two_beeps, 1.0f),
    NOTIFICATION(R.raw.notification, 1.0f),
    YELLOW_EVENT(R.raw.yellow_event, 1.0f),
    RED_EVENT(R.raw.red_event, 1.0f),
    OVER_SPEED_EVENT(R.raw.over_speed_event, 1.0f),
    IN_DD(R.raw.voice_in_dd, 1.0f),

    VOICE_INCOMING_CALL(R.raw.voice_incoming_call, 1.0f){
        @Override
        boolean suppressedDuringIncomingCall(){ return false; }
    },

    CHECK_YOUR_SPEED(R.raw.voice_check_your_speed,1.0f),
    //endregion

    //region Trip
    APPROVE_TRIP_POPUP_SHOWN(R.raw.trip_started_popup, 1.0f){
        // Returning false here means every SAFETY or GEOFENCE request for this cue hits the
        // suppressedForSilentTrip() == false test in playWithVolume and returns without sound;
        // GENERAL requests for it are unaffected.
        @Override
        boolean suppressedForSilentTrip(){return false;}
    },

    TRIP_STARTED(R.raw.trip_started, 1.0f),
    TRIP_FINISHED(R.raw.trip_finished, 1.0f),

    FIXED_IN_CRADLE(R.raw.voice_fixed_in_cradle, 1.0f, "Fixed in cradle"),
    OUT_OF_CRADLE(R.raw.voice_out_of_cradle, 1.0f, "Out of cradle"),

    VOICE_TRIP_STARTED(R.raw.voice_trip_started, 1.0f),
    VOICE_TRIP_FINISHED(R.raw.voice_trip_finished, 1.0f),
    //endregion

    //region Safety Events voice alerts

    VOICE_BRAKING_RED(R.raw.voice_braking_red, 1.0f),
    VOICE_BRAKING_YELLOW(R.raw.voice_braking_red, 1.0f),

    VOICE_ACCELERATION_RED(R.raw.voice_acceleration_red, 1.0f),
    VOICE_ACCELERATION_YELLOW(R.raw.voice_acceleration_red, 1.0f),

    VOICE_TURN_LEFT_RED(R.raw.voice_cornering_red, 1.0f),
    VOICE_TURN_LEFT_YELLOW (R.raw.voice_cornering_red, 1.0f),

    VOICE_TURN_RIGHT_RED (R.raw.voice_cornering_red, 1.0f),
    VOICE_TURN_RIGHT_YELLOW (R.raw.voice_cornering_red, 1.0f),

    VOICE_LANE_CHANGE_RED(R.raw.voice_lane_change_red, 1.0f),
    VOICE_LANE_CHANGE_YELLOW(R.raw.voice_lane_change_red, 1.0f),

    VOICE_OVERSPEED(R.raw.voice_fleet_speed_violation, 1.0f),
    VOICE_HIGH_RPM(R.raw.voice_high_rpm, 1.0f),

    //endregion

    //region low battery sn
    VOICE_CALIBRATING(R.raw.voice_calibrating, 1.0f),
    VOICE_CALIBRATING_FINISHED(R.raw.voice_calibration_complete, 1.0f),
    VOICE_BATTERY_CRITICALLY_LOW(R.raw.voice_battery_critically_low, 1.0f),
    VOICE_CHARDER_DISCONNECTED(R.raw.voice_charger_dissconected, 1.0f),
    VOICE_NO_GPS_RECEPTION(R.raw.voice_no_gps_reception, 1.0f),
    VOICE_OUT_OF_POSITION(R.raw.voice_out_of_position, 1.0f),
    VOICE_BACK_IN_POSITION(R.raw.voice_back_in_position, 1.0f),
    //endregion


    //region DMA calibration sn
    CONNECT_TO_POWER(R.raw.voice_connect_to_power, 1.0f),
    //endregion

    //region Phone Interactions
    REJECTED_INCOMING_CALL(R.raw.rejected_incoming_call, 1.0f){
        @Override
        boolean suppressedDuringIncomingCall(){ return false; }
    },
    //endregion

    //region Geofences
    APPROACHING_PERSONAL_HIGH_RISK_AREA(R.raw.approaching_personal_risk_area_3, 1.0f),
    APPROACHING_FLEET_HIGH_RISK_AREA(R.raw.approaching_risk_area_3, 1.0f),

    DEBUG_GOT_EVENT(R.raw.debug_you_got_an_event, 1.0f),

    //endregion

    //region Phone call
    PHONE_CALL_INTERRUPTION(R.raw.drive_saver, 1.0f),

    //endregion

    REST_ALERT(R.raw.rest_alert, 1.0f),

    SAFETY_EVENT_YELLOW_BEEP(R.raw.safety_event_yellow_beep, 1.0f),
    SAFETY_EVENT_RED_BEEP(R.raw.safety_event_red_beep, 1.0f),
    CHECK_YOUR_SPEED_BEEP(R.raw.check_your_speed_beep, 1.0f),

    VOICE_DEVICE_MOVEMENT(R.raw.voice_device_movement, 1.0f);

    private static final String TAG = Sound.class.getSimpleName();

    /**
     * Each constant holds its own reference, filled on first use by getSoundPoolService(); read it
     * through that getter, since it stays null until then.
     */
    SoundPoolService soundPoolService;
    /**
     * Resolved once, when the enum class is initialised; if the injector yields null then, every
     * SAFETY and GEOFENCE request returns early for the life of the process.
     */
    private TripManagement tripManagement = (TripManagement) DI.getRootInjector().getInstance(TripManagement.class);
    private final int soundResourceId;
    private final float volume;

    Sound(int soundResourceId, float volume) {
        this(soundResourceId, volume, null);
    }

    Sound(int soundResourceId, float volume, String text) {
        this.soundResourceId = soundResourceId;
        this.volume = volume;
    }

     /**
      * Opens the clip with a MediaPlayer only to read its length, then releases it, so each play
      * pays for one decoder setup. A positive length gets one second of padding, e.g. 2300 ms
      * becomes 3300 ms; zero or a negative value is returned unchanged. The result becomes the
      * audio-focus hold time in SoundPoolService.
      */
     private int getSoundDuration(int soundResourceId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(Application.getContextFromApplicationClass(),
                soundResourceId);
        int soundFileDurationInMS = mediaPlayer.getDuration();
        mediaPlayer.release();
        if (soundFileDurationInMS > 0) {
            soundFileDurationInMS += 1000;
        }
        return soundFileDurationInMS;
    }

    /**
     * Skips the silent-mode flag, the category gates and the stream stop in play/playWithVolume;
     * the pool's own ringer-mode check and rebuild logic still apply.
     */
    public void forcePlaySoundForDebug() {
        getSoundPoolService().playSound(this, 1.0f, getSoundDuration(soundResourceId));
    }

    public SoundPoolService getSoundPoolService() {
        if (soundPoolService == null) {
            soundPoolService = DI.getRootInjector().getInstance(SoundPoolService.class);
        }
        return soundPoolService;
    }

    public int getSoundResourceId() {
        return soundResourceId;
    }

    /**
     * Looked up from the injector on every call rather than cached, so each check sees whatever
     * Trip instance the injector returns at that moment.
     */
    public Trip getTrip() {
        return (Trip) DI.getRootInjector().getInstance(Trip.class);
    }

    public float getVolume() {
        return volume;
    }

    public void play(NotificationCategory notificationCategory) {

        // Checked for all categories, GENERAL included; the SAFETY and GEOFENCE branches test the
        // same flag again because playWithVolume can be called directly.
        if(Configurator.get().getBoolean("silentModeAddon")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.SilentMode, "Sound", "Sound is disabled in silent mode", 0);
            return;
        }
        playWithVolume(notificationCategory, 1.0f);
    }

    public void playWithVolume(NotificationCategory notificationCategory, float volume) {

        switch (notificationCategory) {
            case GENERAL:
                break;
            case SAFETY:
                // Guards the tripManagement.getTripManager() call below; without it a missing
                // TripManagement would throw here, outside the try block.
                if (tripManagement == null) {
                    return;
                }

                TripManager tripManager = tripManagement.getTripManager();
                // Any single condition silences the cue: effects globally disabled, no active
                // trip, a shadow trip, a cue whose suppressedForSilentTrip() is false, passenger
                // mode, or either the "blindProfile" or "silentModeAddon" flag.
                if (SoundEffectsState.Companion.isSoundEffectsDisabled() ||
                        getTrip().isActive() == false ||
                        tripManager.isInShadowTrip() ||
                        suppressedForSilentTrip() == false ||
                        MobileDutyStateEnum.isCurrentUserPassengerMode() ||
                        Configurator.get().getBoolean("blindProfile") ||
                        Configurator.get().getBoolean("silentModeAddon"))
                {
                    return;
                }
                break;

            case GEOFENCE:
                if (tripManagement == null) {
                    return;
                }
                tripManager = tripManagement.getTripManager();
                // Same gate as SAFETY except that the "geofenceSoundEffects" flag must be true in
                // place of the general sound-effects check.
                if (Configurator.get().getBoolean("geofenceSoundEffects") == false || getTrip().isActive() == false ||
                        tripManager.isInShadowTrip() ||
                        suppressedForSilentTrip() == false ||
                        MobileDutyStateEnum.isCurrentUserPassengerMode() ||
                        Configurator.get().getBoolean("blindProfile") ||
                        Configurator.get().getBoolean("silentModeAddon")) {
                    return;
                }
                break;

            default:
                // Unlisted categories never play.
                return;
        }
        try {
            if (this != PHONE_CALL_INTERRUPTION && this != NOTIFICATION) { // these sounds don't stop the stream that is currently playing
                getSoundPoolService().stopCurrentStream();
            }

            // A resource id of 0 is skipped entirely, with no duration probe and no pool call.
            if (this.soundResourceId != 0) {
                int soundFileDurationInMS = getSoundDuration(this.soundResourceId);
                Logger.log(TAG, String.format("About to play sound: %s (%d ms)", this, soundFileDurationInMS), Logger.WARNING);
                // volume here is the method parameter, which shadows the field, so play() always
                // passes 1.0f regardless of the constant's configured volume.
                getSoundPoolService().playSound(this, volume, soundFileDurationInMS);
                Logger.log(TAG, "Sound played successfully: " + this, Logger.WARNING);
            }
        } catch (Exception e) {
            CrashReporter.enhanceCrashWithLog("Crash in Sound: " + e.getMessage());
            Logger.log(TAG, "Crash when trying to play sound: " + e.getMessage(), Logger.WARNING);
        }
    }

    /**
     * Defaults both overridable flags to true; only the constants that override them differ.
     */
    boolean suppressedDuringIncomingCall() {
       return true;
    }
    boolean suppressedForSilentTrip(){
        return true;
    }
}
