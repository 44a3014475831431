/*
 * Holds a beacon configuration made of a min value, a max value and a UUID string, and makes it
 * Parcelable so it can be passed between Android components. Every field can be changed through
 * its setter after construction. writeToParcel and the protected Parcel constructor read and write
 * the two ints and then the string in the same order.
 */
package com.elrelia.mobile.asimov.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration Bundle for Beacons.
 */
public class BeaconEntity implements Parcelable{


    /**
     * The fields are ordinary mutable state; the constructor stores min and max without checking
     * that min does not exceed max.
     */
    private int mBeaconMin;
    private int mBeaconMax;
    private String mBeaconUUID;

    public BeaconEntity(int min, int max, String uuid) {
        mBeaconMin = min;
        mBeaconMax = max;
        mBeaconUUID = uuid;
    }

    public int getBeaconMax() {
        return mBeaconMax;
    }

    public int getBeaconMin() {
        return mBeaconMin;
    }

    public String getBeaconUUID() {
        return mBeaconUUID;
    }

    public void setBeaconMax(int beaconMax) {
        mBeaconMax = beaconMax;
    }

    public void setBeaconMin(int beaconMin) {
        mBeaconMin = beaconMin;
    }

    public void setBeaconUUID(String beaconUUID) {
        mBeaconUUID = beaconUUID;
    }

    /**
     * Reads values in the order writeToParcel wrote them: min, max, then UUID; swapping any two
     * would assign values to the wrong fields.
     */
    protected BeaconEntity(Parcel in) {
        mBeaconMin = in.readInt();
        mBeaconMax = in.readInt();
        mBeaconUUID = in.readString();
    }

    public static final Creator<BeaconEntity> CREATOR = new Creator<BeaconEntity>() {
        @Override
        public BeaconEntity createFromParcel(Parcel in) {
            return new BeaconEntity(in);
        }

        @Override
        public BeaconEntity[] newArray(int size) {
            return new BeaconEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must stay in step with the Parcel constructor above.
        parcel.writeInt(mBeaconMin);
        parcel.writeInt(mBeaconMax);
        parcel.writeString(mBeaconUUID);
    }
}
