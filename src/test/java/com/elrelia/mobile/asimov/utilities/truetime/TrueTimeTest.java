/*
 * Tests TrueTime's two clock sources. One is a loopback SNTP server that answers a single request
 * with a clock 90 s ahead. The other is the GNSS time from Robolectric's ShadowSystemClock, used
 * when no server answers. startServer is shared with TrueTimeOnNetworkBackTest, and each use sets
 * SERVER_PROPERTY to the server's port before initialize runs.
 */
package com.elrelia.mobile.asimov.utilities.truetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrueTimeTest {

    static final long SERVER_AHEAD_MS = 90_000;

    /** Answers one SNTP request with a clock SERVER_AHEAD_MS ahead of this machine's. */
    static DatagramSocket startServer() throws Exception {
        // Port 0 lets the system choose a free loopback port, which callers read back with
        // getLocalPort.
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread server = new Thread(() -> {
            try {
                DatagramPacket request = new DatagramPacket(new byte[48], 48);
                // Blocks until one request arrives; the thread answers once and then ends, so each
                // server serves a single sync.
                socket.receive(request);
                byte[] answer = new byte[48];
                answer[0] = 0x1C; // version 3, mode 4 (server)
                answer[1] = 1;    // stratum
                // Offsets 32 and 40 hold the receive and transmit timestamps of the 48-byte SNTP
                // reply, and both carry the same shifted time, so the offset TrueTime computes
                // comes out near SERVER_AHEAD_MS.
                TrueTime.writeTimestamp(answer, 32, System.currentTimeMillis() + SERVER_AHEAD_MS);
                TrueTime.writeTimestamp(answer, 40, System.currentTimeMillis() + SERVER_AHEAD_MS);
                socket.send(new DatagramPacket(answer, 48, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        server.start();
        return socket;
    }

    @Test
    public void takesTheOffsetOfTheNtpServerAndFallsBackToGnssTime() throws Exception {
        try (DatagramSocket server = startServer()) {
            System.setProperty(TrueTime.SERVER_PROPERTY, "127.0.0.1:" + server.getLocalPort());
            TrueTime.initialize();
        }
        assertTrue(TrueTime.isInitialized());
        assertFalse(TrueTime.isInitializedFromGps());
        assertEquals(System.currentTimeMillis() + SERVER_AHEAD_MS, TrueTime.now().getTime(), 1000);

        // No server answers on this port; the GNSS clock (Robolectric's) gives the time.
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty(TrueTime.SERVER_PROPERTY, "127.0.0.1:" + silent.getLocalPort());
            ShadowSystemClock.setGnssTimeAvailable(true);
            // The port is bound but silent, so the request gets no answer; the test then expects
            // the time to come from the GNSS clock enabled here.
            TrueTime.initialize();
        } finally {
            System.clearProperty(TrueTime.SERVER_PROPERTY);
        }
        assertTrue(TrueTime.isInitializedFromGps());
    }
}
