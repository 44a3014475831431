// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): a region of iBeacons and its builder.
package com.kontakt.sdk.android.ble.device;

import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.UUID;

public class BeaconRegion implements IBeaconRegion {
    public static final int ANY_MAJOR = -1;
    public static final int ANY_MINOR = -1;

    private final String identifier;
    private final UUID proximity;
    private final int major;
    private final int minor;

    private BeaconRegion(String identifier, UUID proximity, int major, int minor) {
        this.identifier = identifier;
        this.proximity = proximity;
        this.major = major;
        this.minor = minor;
    }

    @Override public String getIdentifier() { return identifier; }
    @Override public UUID getProximity() { return proximity; }
    @Override public int getMajor() { return major; }
    @Override public int getMinor() { return minor; }

    /** True when the beacon's UUID, major and minor fall in the region. */
    public static boolean contains(IBeaconRegion region, IBeaconDevice device) {
        return (region.getProximity() == null || region.getProximity().equals(device.getProximityUUID()))
                && (region.getMajor() == ANY_MAJOR || region.getMajor() == device.getMajor())
                && (region.getMinor() == ANY_MINOR || region.getMinor() == device.getMinor());
    }

    @Override
    public String toString() {
        return "BeaconRegion{" + identifier + ", " + proximity + ", " + major + ", " + minor + "}";
    }

    public static class Builder {
        private String identifier;
        private UUID proximity;
        private int major = ANY_MAJOR;
        private int minor = ANY_MINOR;

        public Builder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder proximity(UUID proximity) {
            this.proximity = proximity;
            return this;
        }

        public Builder major(int major) {
            this.major = major;
            return this;
        }

        public Builder minor(int minor) {
            this.minor = minor;
            return this;
        }

        public BeaconRegion build() {
            if (identifier == null) throw new IllegalArgumentException("Region identifier is null");
            return new BeaconRegion(identifier, proximity, major, minor);
        }
    }
}
