/*
 * Mutable snapshot of vehicle readings (connection state, fuel, speed, RPM, MAF, engine status,
 * DTC count) that can cross process or component boundaries as a Parcelable. writeToParcel and the
 * private Parcel constructor must handle the fields in exactly the same order, because Parcel
 * stores values positionally.
 */
package com.elrelia.mobile.asimov.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleState implements Parcelable {
    public OBDConnectionState connectionState = OBDConnectionState.UNKNOWN;
    /**
     * -1 marks a fuel level that has not been read yet.
     */
    public float fuelLevel = -1f;
    public float vehicleSpeed = 0;
    public float engineRPM = 0;
    public float maf = 0;
    public boolean engineOn = false;
    /**
     * -1 means the trouble-code count is not known yet; zero would claim there are no codes.
     */
    public int dtcCount = -1;

    public VehicleState() {
    }

    private VehicleState(Parcel in) {
        // valueOf throws if the written name is not a constant of the current enum, so renaming a
        // constant breaks parcels written before the rename.
        connectionState = OBDConnectionState.valueOf(in.readString());
        fuelLevel = in.readFloat();
        vehicleSpeed = in.readFloat();
        engineRPM = in.readFloat();
        maf = in.readFloat();
        // Parcel has no boolean writer here, so writeToParcel stores 1 or 0 and any other value
        // reads as false.
        engineOn = in.readInt() == 1;
        dtcCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(connectionState.name());
        dest.writeFloat(fuelLevel);
        dest.writeFloat(vehicleSpeed);
        dest.writeFloat(engineRPM);
        dest.writeFloat(maf);
        dest.writeInt(engineOn ? 1:0);
        dest.writeInt(dtcCount);
    }

    public static final Creator<VehicleState> CREATOR = new Creator<VehicleState>() {
        public VehicleState createFromParcel(Parcel in) {
            return new VehicleState(in);
        }

        public VehicleState[] newArray(int size) {
            return new VehicleState[size];
        }
    };
}
