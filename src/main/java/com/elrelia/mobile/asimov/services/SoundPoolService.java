/*
 * Plays app sounds through one Android SoundPool whose stream type comes from configuration. init,
 * run on component start or whenever shouldReinit() reports a stale pool, re-registers for
 * remote-asset updates, rebuilds the pool and queues a load of every Sound resource into soundMap,
 * keyed by resource id. Remote sound assets reported through Dal are loaded later and keyed by
 * their numeric asset name. A request that arrives while the pool must be rebuilt is parked in a
 * single slot (one Sound, one external asset) and replayed from the load-complete listener. Each
 * play requests transient, duckable audio focus and schedules its release after the clip's length
 * on the main thread.
 */
package com.elrelia.mobile.asimov.services;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.managers.assetsManager.RemoteAssetsEntity;
import com.yariksoffice.lingver.Lingver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A wrapper for android's SoundPool. provides centeralized service for sound playing in the app.
 */
public class SoundPoolService extends AbstractComponent implements DalUpdatableInterface {

    public static final String TAG = "SoundPoolService";
    /**
     * Focus hold time used by the two-argument playSound, by replays from the load listener and by
     * external assets.
     */
    private static int DEFAULT_AUDIO_FOCUS_TIME = 12000;
    private SoundPool soundPool;
    /**
     * Stream id of the most recent built-in play only; 0 means nothing to stop, and init resets it
     * because ids from a released pool are meaningless.
     */
    private int playingStream;
    private AudioManager audioManager;


    /**
     * Shared key space: built-in sounds use their resource id widened to long, remote assets their
     * asset-name number; values are SoundPool sample ids.
     */
    private Map<Long, Integer> soundMap;

    //Sound
    private Sound soundToPlayAfterInit;
    /**
     * Single-slot queues: a second request before the load callback overwrites the first, and a
     * value of 0 means empty.
     */
    private long externalSoundAssetToPlayAfterInit;
    private Handler handler;

    private int streamType;
    private boolean forceDeviceSpeaker;

    /**
     * Set true by the first load callback for any sample and reset to false by loadSounds, so
     * until a callback arrives each play request rebuilds the pool again.
     */
    private boolean isSoundLoaded = false;

    public SoundPoolService() {
        // Bound to the main looper, so the focus-release runnable always runs on the main thread,
        // whichever thread called play.
        handler = new Handler(Looper.getMainLooper());
    }

    void playSound(Sound sound, float volume) {
        playSound(sound, volume, DEFAULT_AUDIO_FOCUS_TIME);
    }

    void playSound(Sound sound, float volume, int soundFileDurationInMS) {

        // Vibrate mode counts as silent too, since anything but RINGER_MODE_NORMAL returns early.
        if (isSilent()) {
            Logger.log(TAG, "Device is silent, not playing sound", Logger.INFO);
            return;
        }
        // When the pool is rebuilt, the sound is kept and replayed once its sample has loaded, at volume 1.0
        // with the default focus time, not the values given here.
        if (shouldReinit()) {
            soundToPlayAfterInit = sound;
            init();
            return;
        }

        // Focus is requested before playback and even when the sample lookup below misses.
        gainAudioFocus(soundFileDurationInMS);

        // Resumes streams that were paused with autoPause.
        soundPool.autoResume();

        if (sound != null) {
            // Widened to long to match the keys written by loadSounds.
            long soundId = sound.getSoundResourceId();
            Integer soundLoaded = soundMap.get(soundId);
            if (soundLoaded != null) {
                printStatistics();
                // Priority 10, no looping, normal rate; replacing playingStream means
                // stopCurrentStream can only stop this latest stream.
                playingStream = soundPool.play(soundLoaded, volume, volume, 10, 0, 1f);
            }
        }
    }

    @Override
    protected boolean onStart() {
        init();
        return true;
    }

    @Override
    protected boolean onStop() {
        destroy();
        return true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Dal delivers update() on a worker thread, so asset loading there runs off the main
        // thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

    public void stopCurrentStream() {
        if (playingStream != 0) {
            soundPool.stop(playingStream);
        }
    }


    //called when a remote asset was saved
    @Override
    public void update(DalDataTypeEnum updateObjectType, Object obj) {
        // Other update types are ignored; for this one, obj must be a RemoteAssetsEntity.
        if (updateObjectType == DalDataTypeEnum.RemoteAssetSaved) {
            RemoteAssetsEntity assetEntity = (RemoteAssetsEntity) obj;
            long soundHash = assetEntity.getAssetFileName();
            if(appendExternalSoundToMap(soundHash, assetEntity.getAssetFilePath())) {
                log("Successfully loaded ["+soundHash+"] into sound pool");
            }
            else {
                log("Failed to load ["+soundHash+"] into sound pool");
            }
        }
    }

    private void createSoundPool() {
        // Later rules win: MUSIC by default, ALARM when the speaker is forced, then any forced
        // type other than -1; e.g. speaker forced with a forced type of 5 gives 5.
        streamType = AudioManager.STREAM_MUSIC;

        forceDeviceSpeaker =
                Configurator.get().getBoolean("isForceDeviceSpeakerEnabled");
        if (forceDeviceSpeaker)
        {
            streamType = AudioManager.STREAM_ALARM;
        }

        if(Configurator.get().getInteger("specificStreamTypeForced") != -1) {
            streamType = Configurator.get().getInteger("specificStreamTypeForced");
        }

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder()
                .setLegacyStreamType(streamType);


        SoundPool.Builder builder = new SoundPool.Builder();
        // At most three streams play at once.
        builder.setAudioAttributes(attrBuilder.build())
                .setMaxStreams(3);

        // Releasing the old pool invalidates every sample id in soundMap, which is why init
        // reloads all sounds right after this.
        destroy();
        soundPool = builder.build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                SoundPoolService.this.isSoundLoaded = true;
                // Fires once per loaded sample; the queued Sound is replayed only when this
                // callback is for its own sample and status 0 reports success, and the slot is
                // cleared first so the replay cannot queue itself again.
                if (soundToPlayAfterInit != null && status == 0) {
                    Integer queuedId = soundMap.get((long) soundToPlayAfterInit.getSoundResourceId());
                    if (queuedId != null && queuedId == sampleId) {
                        Sound queued = soundToPlayAfterInit;
                        soundToPlayAfterInit = null;
                        playSound(queued, 1.0f);
                    }
                }
                // Unlike the Sound slot, the queued asset is attempted on the first callback for
                // any sample.
                if (externalSoundAssetToPlayAfterInit > 0) {
                    playExternalSoundAsset(externalSoundAssetToPlayAfterInit);
                    externalSoundAssetToPlayAfterInit = 0; //set to 0 after play
                }
            }
        });
    }

    private void destroy() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    private void gainAudioFocus(long soundFileDurationInMS) {
        // Cancelling the pending release means the latest request alone sets it: a 10000 ms clip
        // at t=0 followed by a 3000 ms clip at t=2000 releases focus at t=5000.
        handler.removeCallbacksAndMessages(TAG);

        final int DURATION_HINT = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
        final int AUDIO_STREAM = AudioManager.STREAM_MUSIC;

        // Focus is always requested for STREAM_MUSIC, whatever stream the pool was built with.
        audioManager.requestAudioFocus(null, AUDIO_STREAM, DURATION_HINT);

        handler.postAtTime(() -> {
            audioManager.abandonAudioFocus(null);
        }, TAG, SystemClock.uptimeMillis() + soundFileDurationInMS);
    }

    private String getStreamTypeName(){
        String streamTypeName = "";
        switch (streamType)
        {
            case AudioManager.STREAM_ALARM:
                streamTypeName = "STREAM_ALARM";
                break;
            case AudioManager.STREAM_MUSIC:
                streamTypeName = "STREAM_MUSIC";
                break;
            default:
                streamTypeName = String.valueOf(streamType);
                break;

        }
        return streamTypeName;
    }

    private void init() {
        // Re-applies the current Lingver locale to the application context before the resources
        // are loaded.
        Lingver.getInstance().setLocale(Application.getContextFromApplicationClass(), Lingver.getInstance().getLocale());
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RemoteAssetSaved, this);
        playingStream = 0;
        // Created once and kept across rebuilds; isSilent and the statistics depend on it being
        // set by init.
        if (audioManager == null) {
            audioManager = (AudioManager) Application.getContextFromApplicationClass()
                    .getSystemService(Context.AUDIO_SERVICE);
        }
        createSoundPool();
        loadSounds();
        printStatistics();
    }

    private boolean isSilent() {
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    private void loadSounds() {
        Context context = Application.getContextFromApplicationClass();
        // A fresh map drops remote assets appended earlier; they return only through new
        // RemoteAssetSaved updates.
        soundMap = new HashMap<Long, Integer>();

        for (Sound s : Sound.values()) {
            // Loading is asynchronous: the sample id comes back at once and the load listener
            // fires when decoding ends.
            int soundId = this.soundPool.load(context, s.getSoundResourceId(), 1);
            soundMap.put(Long.valueOf(s.getSoundResourceId()), soundId);
        }
        this.isSoundLoaded = false;
    }

    private void log(String text) {
        Logger.log(TAG, text, Logger.ERROR);
    }

    private void printStatistics() {
        try {
            float actualVolume = audioManager.getStreamVolume(streamType);
            float maxVolume = audioManager.getStreamMaxVolume(streamType);
            // Ratio of current to maximum stream index logged as a percentage, e.g. 7 of 15 gives
            // 46.
            float volume = actualVolume / maxVolume;

            int volumeInt = (int) (volume * 100);

            Logger.log(TAG, String.format(Locale.ENGLISH,"Current sound volume level [%d] for stream [%s]", volumeInt, getStreamTypeName()), Logger.INFO);

        } catch (Exception e) {
            Logger.log(TAG, "Failed to print statistics with exception: " + e.getMessage(), Logger.INFO);
        }
    }

    private boolean shouldReinit() {
        boolean isSwitchedBetweenSpeakersMode =
                this.forceDeviceSpeaker != Configurator.get().getBoolean("isForceDeviceSpeakerEnabled");
        boolean isForcedStreamTypeChanged =
                Configurator.get().getInteger("specificStreamTypeForced") != -1 && this.streamType !=
                        Configurator.get().getInteger("specificStreamTypeForced");
        // Stale until the first load callback, after a change to the force-speaker flag, or when a
        // forced stream type is set and differs; resetting the forced type to -1 alone does not
        // trigger a rebuild.
        return !this.isSoundLoaded || isSwitchedBetweenSpeakersMode || isForcedStreamTypeChanged;
    }

    public void playExternalSoundAsset(long externalSoundAssetToPlayAfterInit) {
        if (isSilent()) {
            Logger.log(TAG, "Device is silent, not playing sound", Logger.INFO);
            return;
        }
        // Unlike playSound it does not return after init: it still takes focus and looks the asset
        // up in the rebuilt map, while the id also waits in the slot for the load listener.
        if (shouldReinit()) {
            this.externalSoundAssetToPlayAfterInit = externalSoundAssetToPlayAfterInit;
            init();
        }

        gainAudioFocus(DEFAULT_AUDIO_FOCUS_TIME);

        soundPool.autoResume();

        Integer soundLoaded = soundMap.get(externalSoundAssetToPlayAfterInit);
        // An unmapped asset maps to 0 and is silently skipped; mapped assets always play at full
        // volume.
        int soundLoadedId = soundLoaded != null ? soundLoaded : 0;
        if (soundLoadedId > 0) {
            soundPool.play(soundLoadedId, 1f, 1f, 10, 0, 1f);
        }
    }

    //<editor-fold desc="External sound">

    public boolean appendExternalSoundToMap(long alias, String path){
        // Returns false without loading when the alias is already mapped or no pool exists; a load
        // result of 0 means SoundPool failed and is logged.
        if (this.soundMap.get(alias) == null && this.soundPool != null) {
            int appendedSoundId = this.soundPool.load(path, 1);
            if (appendedSoundId > 0 && this.soundMap != null) {
                this.soundMap.put(alias, appendedSoundId);
                return true;
            } else {
                Logger.log(TAG, "Failed to load remote soundHash ["+alias+"]into sound pool. AppendedSoundId ["+appendedSoundId+"]", Logger.ERROR);
            }
        }
        return false;
    }

    //</editor-fold>

}
