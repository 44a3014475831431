/*
 * Points TrueTime, through a system property, at the one-shot loopback SNTP server from
 * TrueTimeTest and tells Dal the network is back. It then polls until TrueTime reports a network
 * sync rather than a GPS one. Last, it compares a new V5 message's timestamp with the server's
 * shifted clock.
 */
package com.elrelia.mobile.asimov.utilities.truetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageBattery;

import java.net.DatagramSocket;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under the app's own Application: when the network comes back, Dal has TrueTime take the time server's clock, and V5 messages carry it. */
@RunWith(RobolectricTestRunner.class)
public class TrueTimeOnNetworkBackTest {

    @Test
    public void theClockIsSyncedWhenTheNetworkIsBackAndMessagesCarryIt() throws Exception {
        try (DatagramSocket server = TrueTimeTest.startServer()) {
            System.setProperty(TrueTime.SERVER_PROPERTY, "127.0.0.1:" + server.getLocalPort());
            Dal.getInstance().onNetworkChange(true);
            // The sync runs off this thread, so this polls up to 100 times at 20 ms, about two
            // seconds, stopping early once TrueTime is initialized and not from GPS.
            for (int i = 0; i < 100 && !(TrueTime.isInitialized() && !TrueTime.isInitializedFromGps()); i++) {
                Thread.sleep(20);
            }
        } finally {
            System.clearProperty(TrueTime.SERVER_PROPERTY);
        }
        assertFalse(TrueTime.isInitializedFromGps());

        V5MessageBattery message = new V5MessageBattery(new Date(), 7, 1, 80, "", 1);
        // The server runs SERVER_AHEAD_MS, 90 000 ms, ahead, so the timestamp should be about 90 s
        // past the local clock, within one second.
        assertEquals(System.currentTimeMillis() + TrueTimeTest.SERVER_AHEAD_MS, message.timeStamp, 1000);
    }
}
