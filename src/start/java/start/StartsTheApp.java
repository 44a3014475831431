package start;

/**
 * JUnit category of the test classes that start the app (AppDriver.launch), or rely on what the
 * app sets up once per process (the receivers that Dal registers, the DI components, FcmPushManager):
 * they run each in a fresh JVM (pom.xml, surefire execution app-process-tests), as each start of
 * the app is a fresh process on a phone. Robolectric keeps static state between the test classes
 * of one JVM, so an earlier app start would leave its singletons to the next.
 */
public interface StartsTheApp {
}
