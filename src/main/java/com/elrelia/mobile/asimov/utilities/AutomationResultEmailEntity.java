/*
 * Plain Gson data model that groups app, session and device descriptions into one object. When
 * serialized, its top-level JSON keys are MobileApp, Session and MobileDevice, and each holds the
 * string fields of the matching nested class. Every field is private and set only through a
 * constructor, with no getters or setters, so values are fixed at construction and can be read
 * back only through reflection, as Gson does.
 */
package com.elrelia.mobile.asimov.utilities;

import com.google.gson.annotations.SerializedName;

public class AutomationResultEmailEntity {

    /**
     * Trip window plus the user and unit names. Times are plain strings, so their format is
     * whatever the caller passes in.
     */
    public static class Session {
        @SerializedName("TripEndTimeUtc")
        private String TripEndTimeUtc;

        @SerializedName("TripStartTimeUtc")
        private String TripStartTimeUtc;

        @SerializedName("UserName")
        private String UserName;

        @SerializedName("UnitId")
        private String UnitId;

        /**
         * Parameter order is end time first, then start time, which differs from the field order
         * above. Swapping them still compiles but yields a reversed trip.
         */
        public Session(String tripEndTimeUtc, String tripStartTimeUtc, String userName, String unitId) {
            TripEndTimeUtc = tripEndTimeUtc;
            TripStartTimeUtc = tripStartTimeUtc;
            UserName = userName;
            UnitId = unitId;
        }
    }

    /**
     * Hardware and OS description of the phone, stored entirely as strings.
     */
    public static class MobileDevice {
        @SerializedName("MobileUniqueIdentifier")
        private String MobileUniqueIdentifier;

        @SerializedName("MobileOsVersionCode")
        private String MobileOsVersionCode;

        @SerializedName("MobileManufacture")
        private String MobileManufacture;

        @SerializedName("MobileDeviceName")
        private String MobileDeviceName;

        @SerializedName("ModelNumber")
        private String ModelNumber;

        @SerializedName("MobileDeviceBoard")
        private String MobileDeviceBoard;

        @SerializedName("MobileHW")
        private String MobileHW;

        @SerializedName("AccelerometerType")
        private String AccelerometerType;

        @SerializedName("MobileDeviceModel")
        private String MobileDeviceModel;

        /**
         * Nine positional String parameters are assigned in declaration order. Callers must match
         * this order exactly, since the compiler cannot catch a swap between arguments of the same
         * type.
         */
        public MobileDevice(String mobileUniqueIdentifier,
                            String mobileOsVersionCode,
                            String mobileManufacture,
                            String mobileDeviceName,
                            String modelNumber,
                            String mobileDeviceBoard,
                            String mobileHW,
                            String accelerometerType,
                            String mobileDeviceModel) {
            MobileUniqueIdentifier = mobileUniqueIdentifier;
            MobileOsVersionCode = mobileOsVersionCode;
            MobileManufacture = mobileManufacture;
            MobileDeviceName = mobileDeviceName;
            ModelNumber = modelNumber;
            MobileDeviceBoard = mobileDeviceBoard;
            MobileHW = mobileHW;
            AccelerometerType = accelerometerType;
            MobileDeviceModel = mobileDeviceModel;
        }
    }

    /**
     * Build details of the running app; WorkMode and MobileBuildType are free strings, not
     * constrained values.
     */
    public static class MobileApp {
        @SerializedName("WorkMode")
        private String WorkMode;

        @SerializedName("ApplicationBuildNumber")
        private String ApplicationBuildNumber;

        @SerializedName("ApplicationVersion")
        private String ApplicationVersion;

        @SerializedName("MobileBuildType")
        private String MobileBuildType;

        public MobileApp(String workMode,
                         String applicationBuildNumber,
                         String applicationVersion,
                         String mobileBuildType) {
            WorkMode = workMode;
            ApplicationBuildNumber = applicationBuildNumber;
            ApplicationVersion = applicationVersion;
            MobileBuildType = mobileBuildType;
        }
    }

    @SerializedName("MobileApp")
    private MobileApp MobileApp;

    @SerializedName("Session")
    private Session Session;

    @SerializedName("MobileDevice")
    private MobileDevice MobileDevice;

    /**
     * Null arguments are stored as given; whether a null group appears in the JSON depends on the
     * Gson configuration.
     */
    public AutomationResultEmailEntity(AutomationResultEmailEntity.MobileApp mobileApp,
                                       AutomationResultEmailEntity.Session mobileSession,
                                       AutomationResultEmailEntity.MobileDevice mobileDevice) {
        MobileApp = mobileApp;
        Session = mobileSession;
        MobileDevice = mobileDevice;
    }
}
