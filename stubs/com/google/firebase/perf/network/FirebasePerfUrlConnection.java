// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf, a remote service):
// the URLConnection wrappers, which hand the connection on unchanged; no traces are sent.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() { }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static Object getContent(URL url) throws IOException {
        return url.openConnection().getContent();
    }
}
