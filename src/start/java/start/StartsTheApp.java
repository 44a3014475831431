package start;

/**
 * JUnit category of the test classes that start the app (AppDriver.launch): they run each in a
 * fresh JVM (pom.xml, surefire execution app-process-tests), as each start of the app is a fresh
 * process on a phone and the app keeps process-wide singletons (Dal, DI, FcmPushManager).
 */
public interface StartsTheApp {
}
