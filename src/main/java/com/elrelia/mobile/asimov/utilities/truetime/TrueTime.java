package com.elrelia.mobile.asimov.utilities.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * The true time, whatever the device clock is set to. It learns the offset of the device clock
 * from an SNTP server (the setting asimov.ntp.server, "host" or "host:port"); when none is set or
 * it can't be reached it takes the time of the last GNSS fix instead, until a later initialisation
 * reaches the server.
 */
public class TrueTime {

    static final String SERVER_PROPERTY = "asimov.ntp.server";
    static final int NTP_PORT = 123;
    static final int TIMEOUT_MS = 5000;
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long NTP_EPOCH_OFFSET_S = 2208988800L;

    private static volatile boolean initialized;
    private static volatile boolean initializedFromGps;
    private static volatile long offsetMs;

    private TrueTime() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitializedFromGps() {
        return initializedFromGps;
    }

    /**
     * The true time; the device time until the offset is known.
     */
    public static Date now() {
        return new Date(System.currentTimeMillis() + offsetMs);
    }

    public static void initializeOffMainThread() {
        Thread thread = new Thread(TrueTime::initialize, "TrueTime");
        thread.setDaemon(true);
        thread.start();
    }

    static synchronized void initialize() {
        try {
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null) throw new IOException("no SNTP server set");
            setOffset(requestOffset(server), false);
        } catch (IOException | RuntimeException e) {
            try {
                setOffset(SystemClock.currentGnssTimeClock().millis() - System.currentTimeMillis(), true);
            } catch (RuntimeException noGnssTime) {
                // Neither source is available now; a later call tries again.
            }
        }
    }

    private static void setOffset(long offset, boolean fromGps) {
        offsetMs = offset;
        initializedFromGps = fromGps;
        initialized = true;
    }

    /**
     * Asks the SNTP server for its time and returns server time minus device time, in ms: with t1
     * and t4 the device times of sending and receiving, t2 and t3 the server's times of receiving
     * and answering, the offset is ((t2 - t1) + (t3 - t4)) / 2.
     */
    static long requestOffset(String server) throws IOException {
        String host = server;
        int port = NTP_PORT;
        int colon = server.lastIndexOf(':');
        if (colon > 0) {
            host = server.substring(0, colon);
            port = Integer.parseInt(server.substring(colon + 1));
        }
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), port);
            long t1 = System.currentTimeMillis();
            writeTimestamp(buffer, 40, t1);
            socket.send(request);
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long t4 = System.currentTimeMillis();
            byte[] answer = response.getData();
            if (response.getLength() < 48 || (answer[0] & 0x7) != 4 || answer[1] == 0) {
                throw new IOException("Not an SNTP server answer");
            }
            long t2 = readTimestamp(answer, 32);
            long t3 = readTimestamp(answer, 40);
            return ((t2 - t1) + (t3 - t4)) / 2;
        }
    }

    /** Reads an NTP timestamp (seconds and fraction since 1900) as ms since 1970. */
    static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - NTP_EPOCH_OFFSET_S) * 1000 + (fraction * 1000L >> 32);
    }

    static void writeTimestamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000 + NTP_EPOCH_OFFSET_S;
        long fraction = ((timeMs % 1000) << 32) / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
