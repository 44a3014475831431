/*
 * Describes a mobile device for registration: its identifiers, OS type and version, model,
 * accelerometer type, app and build versions, and five hardware support flags. The one constructor
 * sets every field. No field carries a serialization annotation, so a serializer that uses field
 * names writes them as spelled, capitalised AppVersion and BuildVersion included.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities;

public class RegisterMobileDeviceRequest {
    public String mobileUniqueDeviceId;
    /**
     * mobileUniqueDeviceTypeId and deviceOsType are boxed Integers, so they can hold null, unlike
     * the primitive boolean flags, which default to false.
     */
    public Integer mobileUniqueDeviceTypeId;
    public Integer deviceOsType;
    public String mobileOsVersion;
    public String mobileDeviceModel;
    public String mobileAccelerometerType;
    public boolean btLeSupport;
    public boolean gyroSupport;
    public boolean proximitySupport;
    public boolean compassSupport;
    public boolean frontCameraSupport;
    public String AppVersion;
    public String BuildVersion;

    /**
     * The parameter order differs from the field order: the two version strings come before the
     * five flags, so callers must pass them in that position.
     */
    public RegisterMobileDeviceRequest(String mobileUniqueDeviceId, Integer mobileUniqueDeviceTypeId, Integer deviceOsType, String mobileOsVersion,
                                       String mobileDeviceModel, String mobileAccelerometerType, String appVersion, String buildVersion,
                                       boolean btLeSupport, boolean gyroSupport, boolean proximitySupport, boolean compassSupport, boolean frontCameraSupport) {
        this.mobileUniqueDeviceId = mobileUniqueDeviceId;
        this.mobileUniqueDeviceTypeId = mobileUniqueDeviceTypeId;
        this.deviceOsType = deviceOsType;
        this.mobileOsVersion = mobileOsVersion;
        this.mobileDeviceModel = mobileDeviceModel;
        this.mobileAccelerometerType = mobileAccelerometerType;
        this.btLeSupport = btLeSupport;
        this.gyroSupport = gyroSupport;
        this.proximitySupport = proximitySupport;
        this.compassSupport = compassSupport;
        this.frontCameraSupport = frontCameraSupport;
        AppVersion = appVersion;
        BuildVersion = buildVersion;
    }
}
