package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.elrelia.mobile.asimov.core.networking.AsimovRestClient;

import stubserver.StubServer;

/**
 * The host's part of a run of the app under Robolectric: starts the server replacement and points
 * the app at it, launches the manifest's launcher activity, follows the activities the app starts,
 * and performs a user's actions (type, click, back, wait, feed input), then reads the screen.
 */
public class AppDriver {

    /** Starts the server replacement on 127.0.0.1 and points the app's end points at it. Call before the app starts. */
    public static String startServer() throws IOException {
        String base = StubServer.start(0);
        // as on a device, Retrofit hands its answers to the main thread (it picks its platform by this property)
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        for (String key : new String[]{"mobile_auth_url", "application_api_url", "snap_to_road_url"}) {
            System.setProperty("asimov.env." + key, base);
        }
        return base;
    }

    private ActivityController<? extends Activity> controller;
    /** The activities under the current one, as Android keeps them (back returns to them). */
    private final List<ActivityController<? extends Activity>> below = new ArrayList<>();
    private Object answered;
    /** The user denies the next permission request the app makes (once), as the deny action asks. */
    public boolean deny;
    private final Map<String, Service> services = new HashMap<>();
    /** What the app asked other apps to open (links, settings pages …). */
    public final List<Intent> opened = new ArrayList<>();
    private final Map<View, String> pages = new WeakHashMap<>(); // the page each web view shows
    private static Application prepared;

    /**
     * The phone the app runs on: location granted, GPS on, an accelerometer and a gyroscope, and
     * the providers Android creates at process start (Robolectric creates none by itself).
     */
    private static void device(Application app) throws ClassNotFoundException {
        if (app == prepared) return;
        prepared = app;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // every sound plays half a second
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE}) {
            Sensor sensor = ShadowSensor.newInstance(type);
            shadowOf(sensor).setName("sensor " + type);
            shadowOf(sensors).addSensor(sensor);
        }
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity that the manifest names as the launcher, as the home screen would. */
    public AppDriver launch() throws ClassNotFoundException {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Opens a link as the phone's browser would: the app's activity whose filter takes it starts with it (the app too, if it isn't running). */
    public AppDriver open(String link) throws ClassNotFoundException {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    private AppDriver open(Intent intent) throws ClassNotFoundException {
        Application app = ApplicationProvider.getApplicationContext();
        if (controller == null) {
            ShadowChoreographer.setPaused(true); // frames come as the clock advances, so an endless animation can't hold idle()
            AsimovRestClient.clearApis(); // as in a new process: no services kept from an earlier run (its server, its main thread)
            device(app);
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent.setPackage(app.getPackageName()), 0);
        if (found.isEmpty()) throw new IllegalArgumentException("no activity of the app takes " + intent);
        start(intent.setClassName(app, found.get(0).activityInfo.name));
        return this;
    }

    /** A push message arriving: Firebase hands its data (key=value pairs split by '&') to the app's messaging service. */
    @SuppressWarnings("unchecked")
    public void push(String data) throws ClassNotFoundException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (String pair : data.split("&")) message.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        String name = app.getPackageManager().queryIntentServices(message, 0).get(0).serviceInfo.name;
        Robolectric.buildService((Class<? extends Service>) Class.forName(name), message).create().startCommand(0, 1);
        idle();
    }

    /** The user leaves the app (the home button) and comes back to it. */
    public void home() {
        controller.pause().stop();
        idle();
        controller.restart().start().resume();
        idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (controller != null) below.add(controller.pause());
        ActivityController<? extends Activity> under = controller;
        controller = Robolectric.buildActivity(type, intent).setup();
        if (under != null && !translucent(activity())) under.stop(); // under a translucent activity Android only pauses it
        idle();
    }

    private static boolean translucent(Activity activity) {
        return activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false);
    }

    public Activity activity() {
        return controller.get();
    }

    /** Recreates the current activity from its saved state, as Android does after a configuration change. */
    public void recreate() {
        Bundle saved = new Bundle();
        controller.pause().stop().saveInstanceState(saved).destroy();
        controller = Robolectric.buildActivity(controller.get().getClass(), controller.getIntent()).setup(saved);
        idle();
    }

    /** The screen that the current activity's navigator shows, or null outside the navigator's activities. */
    public Object screen() {
        return activity() instanceof SingleActivity ? ((SingleActivity) activity()).getNavigator().currentScreen() : null;
    }

    /** Runs what the app posted to its main thread, and starts the activities and services that it asked for. */
    @SuppressWarnings("unchecked")
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Android lists it among the running services (again, after the system stopped it)
            ActivityManager manager = (ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> running = new ArrayList<>(manager.getRunningServices(Integer.MAX_VALUE));
            if (running.stream().noneMatch(r -> r.service.getClassName().equals(name))) {
                running.add(new ActivityManager.RunningServiceInfo());
                running.get(running.size() - 1).service = next.getComponent();
                shadowOf(manager).setServices(running);
            }
            services.get(name).onStartCommand(next, 0, services.size());
            shadowOf(Looper.getMainLooper()).idle();
        }
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) { // another app's activity (browser, settings …)
                opened.add(next);
                continue;
            }
            try {
                start(next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        browse(activity().getWindow().getDecorView());
        // the user allows what the system's permission dialog asks, or denies it once after the deny action
        ShadowActivity.PermissionsRequest asked = shadowOf(activity()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            int[] granted = new int[asked.requestedPermissions.length]; // PERMISSION_GRANTED is 0
            if (deny) java.util.Arrays.fill(granted, PackageManager.PERMISSION_DENIED);
            else shadowOf(app).grantPermissions(asked.requestedPermissions);
            deny = false;
            activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            idle();
        }
        // a finished activity goes, the one under it comes back
        below.removeIf(under -> under.get().isFinishing() && under.destroy() != null);
        if (activity().isFinishing() && !below.isEmpty()) {
            ActivityController<? extends Activity> under = below.remove(below.size() - 1);
            controller = translucent(controller.pause().stop().destroy().get()) ? under.resume() : under.restart().start().resume();
            idle();
        }
    }

    /**
     * As the web engine: a web view's new page on the server replacement (the only web here) is fetched,
     * and a redirect out of it is offered to the view's client, which may take it over.
     */
    private void browse(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) browse(((ViewGroup) view).getChildAt(i));
        if (!(view instanceof WebView)) return;
        String url = shadowOf((WebView) view).getLastLoadedUrl();
        if (url == null || !url.startsWith(StubServer.baseUrl()) || url.equals(pages.put(view, url))) return;
        try {
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            page.setInstanceFollowRedirects(false);
            String to = page.getHeaderField("Location");
            page.disconnect();
            if (to != null) ((WebView) view).getWebViewClient().shouldOverrideUrlLoading((WebView) view, to);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets time pass: the app's timers run, and its background work gets real time to finish. */
    public void waitFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            // the clock waits for requests the server is answering, however slow the machine
            for (int i = 0; i < 250 && StubServer.busy.get() > 0; i++) Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    /** Waits as {@link #waitFor} does until the condition holds, at most max ms. */
    public void waitUntil(java.util.function.BooleanSupplier condition, long max) throws InterruptedException {
        for (long t = 0; t < max && !condition.getAsBoolean(); t += 500) waitFor(500);
    }

    /** Whether the view with this id or text is on the screen. */
    public boolean shows(String idOrText) {
        try {
            return find(idOrText).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activity().getWindow().getDecorView();
    }

    /** The view with this id name (R.id.&lt;name&gt;) or, failing that, the visible view that shows this text. */
    public View find(String idOrText) {
        int id = activity().getResources().getIdentifier(idOrText, "id", activity().getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        if (view == null && id != 0) view = activity().findViewById(id);
        if (view == null) view = findText(root(), idOrText);
        if (view == null) throw new IllegalArgumentException("no view " + idOrText + " on " + activity().getClass().getSimpleName());
        return view;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void type(String idOrText, String text) {
        ((EditText) find(idOrText)).setText(text);
        idle();
    }

    public void click(String idOrText) {
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps a view in a list as a finger would (down and up on it), for lists and links that listen to touches. */
    public void tap(String idOrText) {
        View view = find(idOrText), list = view;
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView) && list.getParent() instanceof View) list = (View) list.getParent();
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float dx = view.getWidth() / 2f, dy = view.getHeight() / 2f;
        if (view instanceof TextView && ((TextView) view).getLayout() != null) { // on a text, the first letter of its link, or the middle of its first line
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            ClickableSpan[] links = text.getText() instanceof Spanned ? ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
            int link = links.length > 0 ? ((Spanned) text.getText()).getSpanStart(links[0]) : -1, line = layout.getLineForOffset(Math.max(link, 0));
            dx = link < 0 ? Math.min(dx, text.getTotalPaddingLeft() + layout.getLineRight(0) / 2) : text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(link) + 1;
            if (link >= 0) dy = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        }
        tapAt(list, at[0] - origin[0] + dx, at[1] - origin[1] + dy);
    }

    /** A finger's tap (down and up) at x, y of a view, such as a map or a chart. */
    public void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else activity().onBackPressed();
        idle();
    }

    /**
     * Feeds a drive in real time, as the app's classes read the real clock: a reading a line,
     * {@code <ms> loc <lat> <lon> <speed m/s> [bearing]}, {@code <ms> acc <x> <y> <z>} or
     * {@code <ms> gyro <x> <y> <z>}, ms from the start; a sensor reading holds until the next one
     * and goes out every 20 ms. Android's clock keeps pace (LocationManager drops fixes that come
     * faster than the app asked for).
     */
    public void feed(File file) throws IOException, InterruptedException {
        feed(file, 0, Long.MAX_VALUE);
    }

    /** Feeds the part of a drive from {@code from} up to {@code to} ms, the readings held at {@code from} first. */
    public void feed(File file, long from, long to) throws IOException, InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        Sensor[] kinds = {sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE)};
        for (SensorEventListener listener : shadowOf(sensors).getListeners()) listener.onAccuracyChanged(kinds[0], SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        List<String[]> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath())) {
            String[] f = line.trim().split("\\s+");
            if (f.length > 4 && !f[0].startsWith("#")) lines.add(f);
        }
        float[][] held = new float[2][];
        long start = System.nanoTime() - from * 1_000_000, clockStart = SystemClock.uptimeMillis() - from;
        for (int next = 0; next < lines.size(); ) {
            long now = (System.nanoTime() - start) / 1_000_000;
            if (now > to) break;
            for (String[] f; next < lines.size() && Long.parseLong((f = lines.get(next))[0]) <= now; next++) {
                if (!f[1].equals("loc") || Long.parseLong(f[0]) < from) {
                    if (f[1].equals("loc")) continue;
                    held[f[1].equals("acc") ? 0 : 1] = new float[]{Float.parseFloat(f[2]), Float.parseFloat(f[3]), Float.parseFloat(f[4])};
                    continue;
                }
                clockTo(clockStart + Long.parseLong(f[0]));
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(f[2]));
                location.setLongitude(Double.parseDouble(f[3]));
                location.setSpeed(Float.parseFloat(f[4]));
                if (f.length > 5) location.setBearing(Float.parseFloat(f[5]));
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(locations).simulateLocation(location);
            }
            for (int i = 0; i < 2; i++) {
                if (held[i] != null) shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(kinds[i])
                        .setValues(held[i].clone()).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            }
            clockTo(clockStart + now);
            idle();
            Thread.sleep(20);
        }
    }

    private static void clockTo(long uptime) {
        long ahead = uptime - SystemClock.uptimeMillis();
        if (ahead > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ahead));
    }

    /** The texts on the screen (the activity, a dialog over it, the latest toast), top to bottom. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        if (ShadowToast.getTextOfLatestToast() != null) texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) texts.add(text.getText().toString());
            else if (text.getHint() != null && text.getHint().length() > 0) texts.add("(" + text.getHint() + ")");
            if (text.getError() != null) texts.add("[error] " + text.getError());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the screen (and a dialog over it) into a PNG file. */
    public void screenshot(File png) throws IOException {
        View screen = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View over = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Performs one action line: type &lt;id|text&gt; &lt;text…&gt;, click or tap &lt;id|text…&gt;, back, wait &lt;ms&gt;, deny,
     * feed &lt;file&gt;, link &lt;uri&gt;, push &lt;key=value&amp;…&gt;, home, terms (the server replacement publishes new terms).
     */
    public void perform(String line) throws IOException, InterruptedException, ClassNotFoundException {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "type": type(words[1], words.length > 2 ? words[2] : ""); break;
            case "click": click(line.trim().substring(6).trim()); break;
            case "tap": tap(line.trim().substring(4).trim()); break;
            case "back": back(); break;
            case "wait": waitFor(Long.parseLong(words[1])); break;
            case "deny": deny = true; break;
            case "feed": feed(new File(words[1])); break;
            case "link": open(words[1]); break;
            case "push": push(line.trim().substring(5).trim()); break;
            case "home": home(); break;
            case "terms": StubServer.state().seed.terms.termId++; break;
            default: throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    /**
     * Logs in from the login screen as a user does (the user name, then the password), then goes
     * through the first-use tour if the app shows one: "Next", and "Allow" on each permission it asks for.
     */
    public AppDriver logIn(String user, String password) throws InterruptedException {
        Activity gateway = activity();
        waitUntil(() -> shows("username"), 30000);
        waitFor(2500); // the login button takes one tap in 400 ms of real time
        type("username", user);
        click("loginButton");
        waitUntil(() -> shows("password"), 30000);
        waitFor(2500); // the login button takes one tap in 400 ms of real time
        type("password", password);
        click("loginButton");
        // the server's answers come on the app's own threads, later on a busy machine
        waitUntil(() -> activity() != gateway || shows("nextAsButtonB") || shadowOf(activity()).getLastRequestedPermission() != null, 60000);
        waitFor(2000);
        return tour(gateway);
    }

    /** Goes through the first-use tour shown in the gateway: "Next", and "Allow" on each permission it asks for. */
    public AppDriver tour(Activity gateway) throws InterruptedException {
        for (int step = 0; step < 30; step++, waitFor(1000)) {
            Activity top = activity();
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            View next = gateway.findViewById(gateway.getResources().getIdentifier("nextAsButtonB", "id", gateway.getPackageName()));
            if (asked != null && asked != this.answered && !top.isFinishing()) {
                this.answered = asked;
                shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            } else if ((top == gateway || top.isFinishing()) && next != null && next.isShown()) {
                next.performClick();
            } else {
                break;
            }
        }
        return this;
    }

    /** The map in this view (the maps stand-in's MapView, or a view holding one), or null. */
    public static GoogleMap map(View view) {
        if (view instanceof MapView) return (GoogleMap) field(MapView.class, "map", view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GoogleMap map = map(((ViewGroup) view).getChildAt(i));
            if (map != null) return map;
        }
        return null;
    }

    /** The markers that the map in this view keeps: what the user sees drawn on it. */
    @SuppressWarnings("unchecked")
    public static List<Marker> markers(View view) {
        return new ArrayList<>((List<Marker>) field(GoogleMap.class, "markers", map(view)));
    }

    /** A private field of an object, declared by that type: what the app keeps out of its callers' sight. */
    public static Object field(Class<?> type, String name, Object of) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
