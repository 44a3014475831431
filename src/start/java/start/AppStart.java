package start;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: boots the app from its manifest's launcher activity under Robolectric, with the server
 * replacement on 127.0.0.1 (or from the link of -Dstart.link), performs the actions of -Dstart.actions
 * (a file, an action a line) or -Dstart.do (actions split by ';'), then prints the texts on the screen,
 * the links the app opened in other apps, and writes a screenshot (-Dstart.screenshot, default
 * target/start.png). See README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("server replacement at " + AppDriver.startServer());
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Test
    public void run() throws Exception {
        List<String> actions = new ArrayList<>();
        String file = System.getProperty("start.actions");
        if (file != null) actions.addAll(Files.readAllLines(new File(file).toPath()));
        String inline = System.getProperty("start.do");
        if (inline != null) actions.addAll(Arrays.asList(inline.split(";")));

        String link = System.getProperty("start.link"); // the app starts from a link (a tap on it) rather than its launcher
        AppDriver app = link == null ? new AppDriver().launch() : new AppDriver().open(link);
        app.waitFor(1000);
        for (String action : actions) {
            if (action.isBlank() || action.trim().startsWith("#")) continue;
            System.out.println("> " + action.trim());
            app.perform(action);
        }
        System.out.println("== " + app.activity().getClass().getSimpleName());
        for (String text : app.texts()) System.out.println(text);
        for (android.content.Intent other : app.opened) System.out.println("[opened] " + (other.getData() != null ? other.getData() : other.getAction()));
        File png = new File(System.getProperty("start.screenshot", "target/start.png"));
        app.screenshot(png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
