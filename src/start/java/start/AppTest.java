package start;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.StubServer;

/** A test class that starts the app: the server replacement runs for the class, as AppStart runs it. */
public abstract class AppTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }
}
