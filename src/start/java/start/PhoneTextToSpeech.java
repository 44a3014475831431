package start;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The phone's speech engine (host's part, registered in robolectric.properties): as on Android, a
 * new engine reports its init, a success, to its listener on the main thread once it is bound.
 * Robolectric's own engine never reports.
 */
@Implements(TextToSpeech.class)
public class PhoneTextToSpeech extends ShadowTextToSpeech {

    @Implementation
    protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
        super.__constructor__(context, listener, engine, packageName, useFallback);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(TextToSpeech.SUCCESS));
    }
}
