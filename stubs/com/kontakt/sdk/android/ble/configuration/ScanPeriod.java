// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): a scan cycle: scan for activePeriod ms, then pause for
// passivePeriod ms, and repeat (a passive period of 0 scans without pause).
package com.kontakt.sdk.android.ble.configuration;

public final class ScanPeriod {
    public static final ScanPeriod RANGING = new ScanPeriod(Long.MAX_VALUE, 0);

    private final long activePeriod;
    private final long passivePeriod;

    private ScanPeriod(long activePeriod, long passivePeriod) {
        this.activePeriod = activePeriod;
        this.passivePeriod = passivePeriod;
    }

    public static ScanPeriod create(long activePeriod, long passivePeriod) {
        if (activePeriod <= 0 || passivePeriod < 0) throw new IllegalArgumentException("Invalid scan period");
        return new ScanPeriod(activePeriod, passivePeriod);
    }

    public long getActivePeriod() { return activePeriod; }
    public long getPassivePeriod() { return passivePeriod; }
}
