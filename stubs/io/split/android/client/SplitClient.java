// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): the client of one
// key. It reads the treatments from the assets file split.properties on a background thread and is
// then ready (SDK_READY); a missing file leaves every treatment "control", as localhost mode does.
// Attributes are kept for the evaluations (the file's treatments do not depend on them).
package io.split.android.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

public class SplitClient {
    public static final String CONTROL = "control";
    private final Key key;
    private final Map<String, String> treatments = new ConcurrentHashMap<>();
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private final List<SplitEventTask> readyTasks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;
    private volatile boolean destroyed;

    SplitClient(Context context, Key key) {
        this.key = key;
        Thread loader = new Thread(() -> load(context), "split-localhost");
        loader.setDaemon(true);
        loader.start();
    }

    private void load(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("split.properties"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\s+", 2);
                if (parts.length == 2) treatments.put(parts[0], parts[1].trim());
            }
        } catch (FileNotFoundException e) {
            // no file: every treatment stays "control"
        } catch (IOException e) {
            treatments.clear();
        }
        List<SplitEventTask> tasks;
        synchronized (this) {
            ready = true;
            tasks = new ArrayList<>(readyTasks);
            readyTasks.clear();
        }
        for (SplitEventTask task : tasks) run(task);
    }

    private void run(SplitEventTask task) {
        if (destroyed) return;
        task.onPostExecution(this);
        main.post(() -> {
            if (!destroyed) task.onPostExecutionView(this);
        });
    }

    /** SDK_READY tasks run once the treatments are loaded (at once when they already are); the other events never come here. */
    public void on(SplitEvent event, SplitEventTask task) {
        if (event != SplitEvent.SDK_READY) return;
        boolean runNow;
        synchronized (this) {
            runNow = ready;
            if (!runNow) readyTasks.add(task);
        }
        if (runNow) new Thread(() -> run(task), "split-event").start();
    }

    public boolean isReady() {
        return ready;
    }

    public String getTreatment(String featureName, Map<String, Object> attributes) {
        if (destroyed || !ready) return CONTROL;
        String treatment = treatments.get(featureName);
        return treatment != null ? treatment : CONTROL;
    }

    public Map<String, Object> getAllAttributes() {
        return new HashMap<>(attributes);
    }

    public boolean setAttributes(Map<String, Object> values) {
        if (values == null) return false;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) attributes.put(e.getKey(), e.getValue());
        }
        return true;
    }

    public boolean clearAttributes() {
        attributes.clear();
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
