package com.elrelia.mobile.asimov.be.services;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.services.SoundPoolService;

import java.io.File;

import start.AppDriver;

/**
 * The start of every drive test: lior (South Depot phones, which has the mobile edition) logs in and goes
 * through the tutorial, which puts her on duty; the app is then ready to drive.
 * {@link #HARD_BRAKE} moves from 3 s, brakes hard at 8–10 s and stands still from 11 s;
 * {@link #SPEED_ZONE_STOP} drives 72 km/h through the seed's 40 km/h zone, brakes hard into a stop
 * at 35–37 s and stands still to 58 s.
 */
public final class ReadyToDrive {

    public static final File HARD_BRAKE = new File("src/test/resources/drives/hard-brake.txt");
    public static final File SPEED_ZONE_STOP = new File("src/test/resources/drives/speed-zone-stop.txt");

    private ReadyToDrive() {
    }

    public static AppDriver start() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("lior", "Drive789!");
        app.waitFor(3000);
        return app;
    }

    /** Whether the app played this sound (it plays them all through one SoundPool). */
    public static boolean played(Sound sound) {
        SoundPool sounds = (SoundPool) AppDriver.field(SoundPoolService.class, "soundPool", DI.getRootInjector().getInstance(SoundPoolService.class));
        return shadowOf(sounds).wasResourcePlayed(sound.getSoundResourceId());
    }
}
