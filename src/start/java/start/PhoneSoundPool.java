package start;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone's SoundPool (host's part, registered in robolectric.properties): as on Android, each
 * sample queued by load() reports itself loaded to the pool's listener on the main thread, a
 * sample played before that stays silent, and a released pool reports nothing. Robolectric's own
 * SoundPool never reports a load and plays any sample.
 */
@Implements(SoundPool.class)
public class PhoneSoundPool extends ShadowSoundPool {

    @RealObject private SoundPool pool;
    private SoundPool.OnLoadCompleteListener listener;
    private volatile boolean released;
    private final Set<Integer> loaded = ConcurrentHashMap.newKeySet();

    @Implementation
    protected int load(String path, int priority) {
        return reportLoaded(super.load(path, priority));
    }

    @Implementation
    protected int load(Context context, int resId, int priority) {
        return reportLoaded(super.load(context, resId, priority));
    }

    @Implementation(minSdk = 34)
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
        return loaded.contains(soundId) ? super._play(soundId, left, right, priority, loop, rate, playerId) : 0;
    }

    @Implementation
    protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        super.setOnLoadCompleteListener(listener);
        this.listener = listener;
    }

    @Implementation
    protected void release() {
        released = true;
    }

    private int reportLoaded(int sampleId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) return;
            loaded.add(sampleId);
            if (listener != null) listener.onLoadComplete(pool, sampleId, 0);
        });
        return sampleId;
    }
}
