/*
 * Holds a device identifier together with a numeric code for the kind of identifier.
 */
package com.elrelia.mobile.asimov.utilities;

public class MobileUniqueEntity {
    private String mDeviceId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public int getDeviceIdType() {
        return mDeviceIdType;
    }

    private int mDeviceIdType;

    public String getDeviceIdTypeAsString(){
        String result = "UNKNOWN";
        // Codes 2 to 5 map to labels; any other code, including the default 0 of an unset field,
        // gives UNKNOWN.
        switch (mDeviceIdType){
            case 2: result = "AdvertisingId";break;
            case 5: result = "ANDROID_ID";break;
            case 3: result = "Bluetooth mac Address";break;
            case 4: result = "Wifi mac address";break;
        }

        return result;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setmDeviceIdType(int mDeviceIdType) {
        this.mDeviceIdType = mDeviceIdType;
    }
}
