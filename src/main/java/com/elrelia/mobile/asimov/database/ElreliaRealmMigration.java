/*
 * Upgrades an on-device Realm database from the schema version it was written with to the layout
 * the current app expects. It works on the untyped DynamicRealm schema rather than on model
 * classes. migrate runs a chain of private step methods in ascending order, each behind its own
 * version guard, so a database starts at the first step it has not passed and then takes the later
 * ones in the same call. Steps add, rename and remove classes and fields, set primary keys and
 * seed stored rows through transform. Later steps build on fields that earlier ones create, so the
 * order must be kept.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.yariksoffice.lingver.Lingver;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.Set;

/**
 * Implements Realm's RealmMigration callback. The instance holds no schema state, so all work
 * happens on the DynamicRealm handed to migrate.
 */
public class ElreliaRealmMigration implements RealmMigration {

    /**
     * The schema version this step chain brings a database up to. The last guard in migrate tests
     * oldVersion <= 61, which matches this value.
     */
    public static final int CURRENT_VERSION = 61;

    /**
     * Read only by equals and hashCode; migrate never looks at it. Every instance built with the
     * no-argument constructor keeps 1337, so all such instances compare equal to each other.
     */
    private int initialVersion = 1337;

    /**
     * Leaves initialVersion at its field default.
     */
    public ElreliaRealmMigration() {
    }

    /**
     * Gives an instance an identity for equals and hashCode. The value has no effect on which
     * steps migrate runs.
     */
    public ElreliaRealmMigration(int initialVersion) {
        this.initialVersion = initialVersion;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every step receives this same schema object. A class or field created by an earlier step
        // is therefore visible to get, contains and getFieldNames in later steps of the same
        // migration.
        final RealmSchema schema = realm.getSchema();

        // The early guards mix <= and <, but both forms mean a step runs only for databases older
        // than that step. Example: oldVersion 4 runs updateVersion4 and updateVersion5, while
        // oldVersion 5 fails both tests and starts at updateVersion6.
        if (oldVersion <= 0) {
            updateVersion0(schema);
        }

        if (oldVersion <= 1) {
            updateVersion1(schema);
        }

        if (oldVersion <= 2) {
            updateVersion2(schema);
        }

        if (oldVersion <= 4) {
            updateVersion4(schema);
        }

        if (oldVersion < 5) {
            updateVersion5(schema);
        }

        if (oldVersion < 6) {
            updateVersion6(schema);
        }

        if (oldVersion < 7) {
            updateVersion7(schema);
        }

        if (oldVersion < 8) {
            updateVersion8(schema);
        }

        if (oldVersion < 9) {
            updateVersion9(schema);
        }

        if (oldVersion < 10) {
            updateVersion10(schema);
        }

        if (oldVersion < 11) {
            updateVersion11(schema);
        }

        if (oldVersion < 12) {
            updateVersion12(schema);
        }

        if (oldVersion < 13) {
            updateVersion13(schema);
        }

        if (oldVersion < 14) {
            updateVersion14(schema);
        }

        if (oldVersion < 15) {
            updateVersion15(schema);
        }

        if (oldVersion < 16) {
            updateVersion16(schema);
        }

        // Unlike its neighbours, this guard tests newVersion. With any target above 17,
        // updateVersion17 runs even for databases already past it. The method checks contains
        // before creating or removing, so running it on such a database changes nothing and throws
        // nothing.
        if (newVersion > 17) {
            updateVersion17(schema);
        }

        // Same newVersion-based guard as above. updateVersion18 creates DejavuEvent only when the
        // class is absent, so a database that already has it is left as it is.
        if (newVersion > 18) {
            updateVersion18(schema);
        }

        if (oldVersion <= 19) {
            updateVersion19(schema);
        }

        if (oldVersion <= 20) {
            updateVersion20(schema);
        }

        if (oldVersion <= 21) {
            updateVersion21(schema);
        }

        if (oldVersion <= 22) {
            updateVersion22(schema);
        }

        if (oldVersion <= 23) {
            updateVersion23(schema);
        }

        if (oldVersion <= 24) {
            updateVersion24(schema);
        }

        if (oldVersion <= 25) {
            updateVersion25(schema);
        }

        if (oldVersion <= 26) {
            updateVersion26(schema);
        }

        if (oldVersion <= 27) {
            updateVersion27(schema);
        }

        // No step is gated on 28. A database at version 28 fails the <= 27 test above and starts
        // here at updateVersion29.
        if (oldVersion <= 29) {
            updateVersion29(schema);
        }

        if (oldVersion <= 30) {
            updateVersion30(schema);
        }

        if (oldVersion <= 31) {
            updateVersion31__4_8_0(schema);
        }

        if (oldVersion <= 32) {
            updateVersion32__5_0_0(schema);
        }

        if (oldVersion <= 33) {
            updateVersion32__5_2_0(schema);
        }

        if (oldVersion <= 34) {
            updateVersion34__5_5_0(schema);
        }

        if (oldVersion <= 35) {
            updateVersion35__5_6_0(schema);
        }

        if (oldVersion <= 36) {
            updateVersion35__5_7_0(schema);
        }

        if (oldVersion <= 37) {
            updateVersion35__5_9_0(schema);
        }

        if (oldVersion <= 38) {
            updateVersion38__6_1_0(schema);
        }

        if (oldVersion <= 39) {
            updateVersion38__6_1_5(schema);
        }

        if (oldVersion <= 40) {
            updateVersion40__6_3_0(schema);
        }

        if (oldVersion <= 41) {
            updateVersion41__6_5_0(schema);
        }

        if (oldVersion <= 42) {
            updateVersion42__6_5_0(schema);
        }

        if (oldVersion <= 43) {
            updateVersion42__6_6_0(schema);
        }

        if (oldVersion <= 44) {
            updateVersion44__6_7_0(schema);
        }

        if (oldVersion <= 45) {
            updateVersion45__6_7_0(schema);
        }

        if (oldVersion <= 46) {
            updateVersion46_7_0_0(schema);
        }

        if (oldVersion <= 47) {
            updateVersion47_7_6_0(schema);
        }

        if (oldVersion <= 48) {
            updateVersion48_7_7_0(schema);
        }

        if (oldVersion <= 49) {
            updateVersion49_7_8_0(schema);
        }

        if (oldVersion <= 50) {
            updateVersion50_8_0_0(schema);
        }

        if (oldVersion <= 51) {
            updateVersion51_8_1_0(schema);
        }

        if (oldVersion <= 52) {
            updateVersion52_8_6_0(schema);
        }

        if (oldVersion <= 53) {
            updateVersion53_8_7_0(schema);
        }

        if (oldVersion <= 54) {
            updateVersion54_8_8_0(schema);
        }

        if (oldVersion <= 55) {
            updateVersion55_8_9_1(schema);
        }

        if (oldVersion <= 56) {
            updateVersion55_9_0_0(schema);
        }

        if (oldVersion <= 57) {
            updateVersion56_9_7_0(schema);
        }

        // Nothing is gated on 58 either. oldVersion 58 fails the <= 57 test, starts at
        // updateVersion59_9_8_0, and then runs the last two steps.
        if (oldVersion <= 59) {
            updateVersion59_9_8_0(schema);
        }

        if (oldVersion <= 60) {
            updateVersion60_9_9_0(schema);
        }

        if (oldVersion <= 61) {
            updateVersion61_10_1_0(schema);
        }
    }

    /**
     * Turns the stored isBlindProfile column on DriverInfo into a non-nullable one. DriverInfo is
     * read without a null check, so the class has to be present.
     */
    private void updateVersion0(final RealmSchema schema) {
        RealmObjectSchema driverInfoSchema = schema.get("DriverInfo");
        driverInfoSchema.setNullable("isBlindProfile", false);
    }

    /**
     * EventProperty is created first because addRealmListField takes the target schema object as
     * its argument. Existing EventsDetails rows start with an empty eventProperties list.
     */
    private void updateVersion1(final RealmSchema schema) {
        final RealmObjectSchema eventPropertySchema =
                schema.create("EventProperty")
                        .addField("propertyType", int.class)
                        .addField("dataType", int.class)
                        .addField("propertyValue", String.class);

        // EventsDetails is fetched by name and used directly, so it must already exist in the
        // stored schema.
        final RealmObjectSchema eventsDetailsSchema = schema.get("EventsDetails");
        eventsDetailsSchema.addRealmListField("eventProperties", eventPropertySchema);
    }

    /**
     * Creates ReturnedPostedSpeedData with primitive columns plus one nullable String. Being a new
     * class, it holds no rows yet.
     */
    private void updateVersion2(final RealmSchema schema) {
        RealmObjectSchema returnedPostedSpeedDataModel =
                schema.create("ReturnedPostedSpeedData")
                        .addField("limit", int.class)
                        .addField("threshold", int.class)
                        .addField("isPercent", boolean.class)
                        .addField("error", int.class)
                        .addField("timestamp", long.class)
                        .addField("mError", String.class);
    }

    /**
     * UserPreferences is keyed by userId, so it allows at most one row per user. A database at
     * version 4 or lower gets this class here and loses it again in updateVersion9 during the same
     * migration.
     */
    private void updateVersion4(final RealmSchema schema) {
        RealmObjectSchema preferencesSchema =
                schema.create("UserPreferences")
                        .addField(
                                "userId",
                                int.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("isAssociateAllEnabled", boolean.class)
                        .addField(
                                "isDeclinedInitialScreenAssociation",
                                boolean.class);
    }

    /**
     * addPrimaryKey on VehicleParameter.name and VehicleBeacon.id requires the values already
     * stored in those columns to be unique. If they repeat, Realm rejects the key and the
     * migration fails.
     */
    private void updateVersion5(final RealmSchema schema) {
        RealmObjectSchema vehicleParamSchema =
                schema.get("VehicleParameter").addPrimaryKey("name");
        RealmObjectSchema beaconSchema =
                schema.get("VehicleBeacon").addPrimaryKey("id");

        RealmObjectSchema bluetoothSchema =
                schema.create("BluetoothNetwork")
                        .addField("identifier", String.class)
                        .addField("name", String.class)
                        .addField("rssi", int.class)
                        .addField("detectedTimeStamp", long.class);

        RealmObjectSchema identBeaconSchema =
                schema.create("GRBeacon")
                        .addField("uuid", String.class)
                        .addField("major", int.class)
                        .addField("minor", int.class)
                        .addField("rssi", int.class)
                        .addField("batteryLevel", long.class)
                        .addField("detectedTS", long.class);

        // VehicleData is keyed by a String primaryKey. Its int columns default to 0, and its
        // String columns stay nullable because no REQUIRED attribute is given.
        RealmObjectSchema vehicleDataSchema =
                schema.create("VehicleData")
                        .addField(
                                "primaryKey",
                                String.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("VehicleId", int.class)
                        .addField("UnitId", String.class)
                        .addField("ProfileId", int.class)
                        .addField("VehicleIdentMethod", int.class)
                        .addField("Label", String.class)
                        .addField("RegistrationPlate", String.class)
                        .addField("VIN", String.class)
                        .addField("Sensitivity", String.class)
                        .addField("BlindProfile", String.class)
                        .addField("SpeedAlert", String.class)
                        .addField("UUID", String.class)
                        .addField("Major", int.class)
                        .addField("Minor", int.class)
                        .addField("rssi", int.class)
                        .addField("Type", int.class)
                        .addField("DeviceIdentifier", String.class)
                        .addField("ProtocolType", String.class)
                        .addField("Shortcode", String.class)
                        .addField("mBatteryLevel", int.class)
                        .addField("beaconStartTripSignalStrength", String.class)
                        .addField("gPSTrackingIntervalKey", String.class)
                        .addField("minLogLevelKey", String.class)
                        .addField(
                                "psEventRegistrationGracePeriod", String.class);

        RealmObjectSchema identifiedPSSchema =
                schema.create("IdentifiedVehicleParameter")
                        .addField(
                                "primaryKey",
                                String.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("value", String.class);

        // Vehicle is created last because its three link fields and its vehicleParameters list
        // need the schema objects built just above. Each Vehicle row is keyed by its identifier
        // String.
        RealmObjectSchema detectedVehicleSchema =
                schema.create("Vehicle")
                        .addField(
                                "identifier",
                                String.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("userId", int.class)
                        .addField("lastSeenTimestamp", int.class)
                        .addField("lastRefreshTimestamp", int.class)
                        .addRealmObjectField("vehicleInfo", vehicleDataSchema)
                        .addRealmObjectField("associatedBeacon", identBeaconSchema)
                        .addRealmObjectField(
                                "associatedBluetoothNetwork", bluetoothSchema)
                        .addRealmListField("vehicleParameters", identifiedPSSchema);
    }

    /**
     * Adds macAddress to GRBeacon as a nullable String. updateVersion7 promotes it to the primary
     * key, so these two steps must stay in this order.
     */
    private void updateVersion6(final RealmSchema schema) {
        RealmObjectSchema identBeaconSchema =
                schema.get("GRBeacon")
                        .addField("macAddress", String.class);
    }

    private void updateVersion7(final RealmSchema schema) {

        // Promoting macAddress to the primary key succeeds only when the stored GRBeacon rows hold
        // distinct values in that column.
        RealmObjectSchema identBeaconSchema =
                schema.get("GRBeacon")
                        .addPrimaryKey("macAddress");

        RealmObjectSchema bluetoothSchema =
                schema.get("BluetoothNetwork")
                        .addPrimaryKey("identifier");

        // GRPendingBeacon wraps one GRBeacon link under its own identifier key. It takes the
        // GRBeacon schema object returned by the chain above.
        RealmObjectSchema pendingBeaconSchema =
                schema.create("GRPendingBeacon")
                        .addField(
                                "identifier",
                                String.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("beacon", identBeaconSchema);
    }

    /**
     * Adds idlingRate to OuEntity. As a primitive int column, it reads 0 for rows stored before
     * this step.
     */
    private void updateVersion8(final RealmSchema schema) {
        RealmObjectSchema ouEntitySchema =
                schema.get("OuEntity")
                        .addField("idlingRate", int.class);
    }

    /**
     * Drops the UserPreferences class together with all of its stored objects.
     */
    private void updateVersion9(final RealmSchema schema) {
        schema.remove("UserPreferences");
    }

    /**
     * Both new primary keys need the id values already stored in Addons and VehicleInfo to be
     * unique.
     */
    private void updateVersion10(final RealmSchema schema) {
        schema.get("Addons").addPrimaryKey("id");

        schema.get("VehicleInfo").addPrimaryKey("id");
    }

    /**
     * Adds the boolean, then writes false into it on all stored DriverInfo objects through
     * transform. The name sholudApproveTerms is used exactly as spelled here.
     */
    private void updateVersion11(final RealmSchema schema) {
        schema.get("DriverInfo")
                .addField(
                        "sholudApproveTerms",
                        boolean.class);

        final RealmObjectSchema addonsSchema =
                schema.get("DriverInfo")
                        .transform(
                                new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(final DynamicRealmObject obj) {
                                        obj.setBoolean("sholudApproveTerms", false);
                                    }
                                });
    }

    /**
     * Adds tripModeType and seeds it with -1, so trips stored before this step carry -1 instead of
     * the column default 0.
     */
    private void updateVersion12(final RealmSchema schema) {
        schema.get("TripHistoryResponse")
                .addField(
                        "tripModeType",
                        int.class);

        final RealmObjectSchema tripHistResponseSchema =
                schema.get("TripHistoryResponse")
                        .transform(
                                new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(final DynamicRealmObject obj) {
                                        obj.setInt(
                                                "tripModeType",
                                                -1);
                                    }
                                });
    }

    /**
     * TokenResponse is keyed by a long id. expires_in uses boxed Long and may be null, while
     * shouldChangePassword is a primitive boolean defaulting to false.
     */
    private void updateVersion13(final RealmSchema schema) {
        final RealmObjectSchema tokenModule =
                schema.create("TokenResponse")
                        .addField(
                                "id",
                                long.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("access_token", String.class)
                        .addField("token_type", String.class)
                        .addField("expires_in", Long.class)
                        .addField("refresh_token", String.class)
                        .addField("client_id", String.class)
                        .addField("userName", String.class)
                        .addField("dateIssuedUtc", String.class)
                        .addField("dateExpiresUtc", String.class)
                        .addField("error", String.class)
                        .addField("error_description", String.class)
                        .addField("shouldChangePassword", boolean.class);
    }

    /**
     * Creates a scheduler class keyed by issueType and adds six fields to MobileMetaData, two of
     * them seeded. It then repeats the tripModeType addition from updateVersion12 when that field
     * is still missing.
     */
    private void updateVersion14(final RealmSchema schema) {

        // DriverAwarenessSchedulerEntity allows one row per issueType value, since that int is the
        // primary key. Its two Date columns stay nullable.
        final RealmObjectSchema issueAwarenessSchedulerEntity =
                schema.create("DriverAwarenessSchedulerEntity")
                        .addField(
                                "issueType",
                                int.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("issueStartDate", Date.class)
                        .addField("lastShownDate", Date.class)
                        .addField("issueShownCount", int.class);

        final RealmObjectSchema mobileMetaDataSchema = schema.get("MobileMetaData");

        // Each addField is followed by its own transform, so each seeding function touches only
        // the field just added. Stored MobileMetaData rows get 180 instead of 0.
        mobileMetaDataSchema
                .addField("onOffDutyMinNotificationGapInMinutes", int.class)
                .transform(
                        new RealmObjectSchema.Function() {
                            @Override
                            public void apply(final DynamicRealmObject obj) {
                                obj.setInt(
                                        "onOffDutyMinNotificationGapInMinutes",
                                        180);
                            }
                        });

        mobileMetaDataSchema
                .addField(
                        "criticalConditionMinNotificationGapInMinutes",
                        int.class)
                .transform(
                        new RealmObjectSchema.Function() {
                            @Override
                            public void apply(final DynamicRealmObject obj) {
                                obj.setInt(
                                        "criticalConditionMinNotificationGapInMinutes",
                                        180);
                            }
                        });

        // These four String columns are added without seeding and read as null on stored rows.
        mobileMetaDataSchema.addField("amazonS3BucketName", String.class);
        mobileMetaDataSchema.addField("amazonS3EndPoint", String.class);
        mobileMetaDataSchema.addField("amazonAwsAccessKey", String.class);
        mobileMetaDataSchema.addField("amazonAwsSecret", String.class);

        // Guards against adding tripModeType twice. With oldVersion 11, updateVersion12 has
        // already run, the field exists, and this branch is skipped. With oldVersion 12 or 13,
        // updateVersion12 is skipped, so this check alone decides whether the field still has to
        // be added and seeded with -1.
        final boolean isContainsFTUETable =
                schema.get("TripHistoryResponse")
                        .getFieldNames()
                        .contains("tripModeType");

        if (!isContainsFTUETable) {
            schema.get("TripHistoryResponse")
                    .addField("tripModeType", int.class);
            schema.get("TripHistoryResponse")
                    .transform(
                            new RealmObjectSchema.Function() {
                                @Override
                                public void apply(final DynamicRealmObject obj) {
                                    obj.setInt(
                                            "tripModeType",
                                            -1);
                                }
                            });
        }
    }

    /**
     * FtueTable holds one row per userId with boolean flags.
     */
    private void updateVersion15(final RealmSchema schema) {
        final RealmObjectSchema ftueTable =
                schema.create("FtueTable")
                        .addField(
                                "userId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("aShowen", boolean.class)
                        .addField("bShowen", boolean.class)
                        .addField("cShowen", boolean.class)
                        .addField("dShowen", boolean.class)
                        .addField("dutyStateShown", boolean.class)
                        .addField("isAfterOnBoarding", boolean. class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(final DynamicRealmObject obj) {
                                // Seeds isAfterOnBoarding with the boolean that Configurator
                                // returns for the key registered, evaluated separately for each
                                // object transform visits.
                                obj.setBoolean("isAfterOnBoarding", Configurator.get().getBoolean("registered"));
                            }
                        });

        // NotificationEntity starts with an int notificationId primary key, which updateVersion27
        // later converts to a String key. type, category and exposed are indexed to speed up
        // queries on those columns.
        final RealmObjectSchema notificationEntity =
                schema.create("NotificationEntity")
                        .addField(
                                "notificationId",
                                int.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("notificationIconUrl", String.class)
                        .addField("notificationTitle", String.class)
                        .addField("notificationSubTitle", String.class)
                        .addField(
                                "type",
                                int.class,
                                FieldAttribute.INDEXED)
                        .addField(
                                "category",
                                int.class,
                                FieldAttribute.INDEXED)
                        .addField("exposed", boolean.class, FieldAttribute.INDEXED)
                        .addField("read", boolean.class)
                        .addField("timestamp", Date.class)
                        .addField("backgroundImageUrl", String.class)
                        .addField("bodyText", String.class)
                        .addField("buttonText", String.class)
                        .addField("headerText", String.class)
                        .addField("buttonLink", String.class)
                        .addField("mainImageUrl", String.class)
                        .addField("templateType", int.class)
                        .addField("driverFullName", String.class)
                        .addField("driverUserId", String.class)
                        .addField("ouId", int.class)
                        .addField("criticalConditionImageResId",
                                int.class)
                        .addField("unixTimeStamp", long.class);
    }

    /**
     * Adds an int badge counter to DriverInfo. It reads 0 on stored rows.
     */
    private void updateVersion16(final RealmSchema schema) {
        final RealmObjectSchema driverInfoSchema =
                schema.get("DriverInfo")
                        .addField("serverUnexposedBadgeCount", int.class);

    }

    /**
     * Both actions are conditional, so the step does nothing harmful on databases that already
     * have LiveVehicleResponse or never had PostedSpeedThresholds. This matters because migrate
     * gates the step on newVersion.
     */
    private void updateVersion17(final RealmSchema schema) {
        if(!schema.contains("LiveVehicleResponse")){
            // driverSafetyScore and driverSafetyLevel use boxed Integer and may hold null.
            // updateVersion34__5_5_0 removes both. updateVersion46_7_0_0 replaces latitude,
            // longitude and heading with a location link.
            final RealmObjectSchema liveVehicleResponseTable =
                    schema.create("LiveVehicleResponse")
                            .addField(
                                    "vehicleId",
                                    int.class,
                                    FieldAttribute.PRIMARY_KEY)
                            .addField("vehicleState", int.class)
                            .addField("driverId", int.class)
                            .addField("ouId", int.class)
                            .addField("vehicleName", String.class)
                            .addField("driverName", String.class)
                            .addField("vehicleIcon", int.class)
                            .addField("driverSafetyScore", Integer.class)
                            .addField("driverSafetyLevel", Integer.class)
                            .addField("locationTime", String.class)
                            .addField("speedKmh", int.class)
                            .addField("latitude", double.class)
                            .addField("longitude", double.class)
                            .addField("heading", int.class);
        }

        if(schema.contains("PostedSpeedThresholds")){
            schema.remove("PostedSpeedThresholds");
        }
    }

    /**
     * DejavuEvent is keyed by a String primaryKey. It is created only when absent, since this step
     * runs on any migration whose target exceeds 18.
     */
    private void updateVersion18(final RealmSchema schema) {
        if(!schema.contains("DejavuEvent")){
            final RealmObjectSchema dejavuEventEntitySchema =
                    schema.create("DejavuEvent")
                            .addField(
                                    "primaryKey",
                                    String.class,
                                    FieldAttribute.PRIMARY_KEY)
                            .addField("userID", int.class)
                            .addField("eventType", int.class)
                            .addField("visitsCount", int.class)
                            .addField("eventOccurencesCount", int.class)
                            .addField("eventPreventedCount", int.class)
                            .addField("geohash", String.class);
        }
    }

    /**
     * Keeps the stored start coordinates under their new names instead of dropping them. The end
     * coordinates are added only when missing and read 0.0 on existing events.
     */
    private void updateVersion19(final RealmSchema schema) {
        final RealmObjectSchema dejavuEventEntitySchema = schema.get("EventsDetails");
        if(dejavuEventEntitySchema != null) {
            dejavuEventEntitySchema.renameField("locationLat", "locationStartLat");
            dejavuEventEntitySchema.renameField("locationLong", "locationStartLong");

            Set<String> eventDetailsFields = dejavuEventEntitySchema.getFieldNames();

            if(!eventDetailsFields.contains("locationEndLat")) {
                dejavuEventEntitySchema.addField("locationEndLat", double.class);
            }

            if(!eventDetailsFields.contains("locationEndLong")) {
                dejavuEventEntitySchema.addField("locationEndLong", double.class);
            }
        }

        // locationEventTypeEnum is added as an int, so stored LocationsDetails rows read 0 for it.
        final RealmObjectSchema locationsDetailsSchema = schema.get("LocationsDetails");
        if(locationsDetailsSchema != null) {
            Set<String> locationDetailsFields = locationsDetailsSchema.getFieldNames();

            if(!locationDetailsFields.contains("locationEventTypeEnum")) {
                locationsDetailsSchema.addField("locationEventTypeEnum", int.class);
            }
        }
    }

    /**
     * Acts only when DejavuEvent exists and lacks hotSpotTypeDescription. The new String reads
     * null on stored rows.
     */
    private void updateVersion20(final RealmSchema schema) {
        final RealmObjectSchema dejavuEventEntitySchema = schema.get("DejavuEvent");
        if(dejavuEventEntitySchema != null) {
            Set<String> dejavuEntityFields = dejavuEventEntitySchema.getFieldNames();

            if(!dejavuEntityFields.contains("hotSpotTypeDescription")) {
                dejavuEventEntitySchema.addField("hotSpotTypeDescription", String.class);
            }
        }
    }

    /**
     * wasTripExportedBefore is added here with the boolean default false. updateVersion23 renames
     * it and overwrites its values.
     */
    private void updateVersion21(final RealmSchema schema) {
        final RealmObjectSchema tripHistoryResponseSchema = schema.get("TripHistoryResponse");
        if(tripHistoryResponseSchema != null) {
            Set<String> tripHistoryResponseFields = tripHistoryResponseSchema.getFieldNames();

            if(!tripHistoryResponseFields.contains("wasTripExportedBefore")) {
                tripHistoryResponseSchema.addField("wasTripExportedBefore", boolean.class);
            }
        }
    }

    /**
     * Two independent additions. Each is skipped when its class is absent or its field is already
     * present.
     */
    private void updateVersion22(final RealmSchema schema) {
        final RealmObjectSchema liveVehicleResponseSchema = schema.get("LiveVehicleResponse");
        if(liveVehicleResponseSchema != null) {
            Set<String> liveVehicleResponseFields = liveVehicleResponseSchema.getFieldNames();

            if(!liveVehicleResponseFields.contains("ouName")) {
                liveVehicleResponseSchema.addField("ouName", String.class);
            }
        }

        final RealmObjectSchema tripHistoryResponseSchema = schema.get("TripHistoryResponse");


        if(tripHistoryResponseSchema != null) {
            Set<String> tripHistResponseFields = tripHistoryResponseSchema.getFieldNames();

            if(!tripHistResponseFields.contains(("vehicleName"))) {
                tripHistoryResponseSchema.addField("vehicleName", String.class);
            }
        }
    }

    /**
     * Renaming keeps the column and its data, and transform then sets it to true on all stored
     * trips. Example: a trip that got false from updateVersion21 leaves this step with
     * canGenerateExpenseReport true. If the old name is missing, nothing happens.
     */
    private void updateVersion23(final RealmSchema schema) {
        final RealmObjectSchema tripHistoryResponseSchema =
                schema.get("TripHistoryResponse");

        if (tripHistoryResponseSchema != null) {
            Set<String> tripHistResponseFields = tripHistoryResponseSchema.getFieldNames();

            if (tripHistResponseFields.contains("wasTripExportedBefore")) {
                tripHistoryResponseSchema.renameField(
                        "wasTripExportedBefore",
                        "canGenerateExpenseReport")
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setBoolean("canGenerateExpenseReport",
                                        true);
                            }
                        });;
            }
        }
    }

    /**
     * Adds driverName as a nullable String when TripHistoryResponse exists without it.
     */
    private void updateVersion24(final RealmSchema schema) {
    final RealmObjectSchema tripHistoryResponseSchema = schema.get("TripHistoryResponse");
    if(tripHistoryResponseSchema != null) {
        Set<String> tripHistResponseFields = tripHistoryResponseSchema.getFieldNames();

        if (!tripHistResponseFields.contains(("driverName"))) {
            tripHistoryResponseSchema.addField("driverName", String.class);
        }
    }
}

    /**
     * Each class's field set is read once before its additions, which is enough here because the
     * checked names differ from one another.
     */
    private void updateVersion25(final RealmSchema schema) {
        final RealmObjectSchema driverInfoSchema = schema.get("DriverInfo");

        if (driverInfoSchema != null) {
            Set<String> driverInfoFields = driverInfoSchema.getFieldNames();

            if (!driverInfoFields.contains("fleetEliteLevel")) {
                driverInfoSchema.addField("fleetEliteLevel", int.class);
            }
        }

        final RealmObjectSchema ftueSchema = schema.get("FtueTable");

        if (ftueSchema != null) {
            Set<String> ftueFields = ftueSchema.getFieldNames();

            if (!ftueFields.contains("eShowen")) {
                ftueSchema.addField("eShowen", boolean.class);
            }

            if (!ftueFields.contains("expenseReportShown")) {
                ftueSchema.addField("expenseReportShown", boolean.class);
            }
        }
    }

    /**
     * TripGeofenceEntity is keyed by a String primaryKey and indexes geoHash. Creation is skipped
     * if the class already exists.
     */
    private void updateVersion26(final RealmSchema schema) {
        if (!schema.contains("TripGeofenceEntity")) {
            final RealmObjectSchema tripGeofenceEntitySchema =
                    schema.create("TripGeofenceEntity")
                            .addField(
                                    "primaryKey",
                                    String.class,
                                    FieldAttribute.PRIMARY_KEY)
                            .addField("userId", int.class)
                            .addField("geoFenceType", String.class)
                            .addField(
                                    "geoHash",
                                    String.class, FieldAttribute.INDEXED)
                            .addField("updatedAt", long.class)
                            .addField("wasShown", boolean.class);
        }
    }

    /**
     * Converts the int notificationId primary key into a String key with the same name. The
     * temporary field is filled from the int before the int is removed. Removing the old key field
     * frees the class's single primary-key slot for addPrimaryKey, and the final rename restores
     * the original name.
     */
    private void updateVersion27(final RealmSchema schema) {
        final RealmObjectSchema notificationEntitySchema = schema.get("NotificationEntity");

        if (notificationEntitySchema != null) {
            notificationEntitySchema
                    .addField("new_notificationId", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Example: a stored notificationId of 42 becomes the string "42". The
                            // new keys stay unique because the old int primary key already kept
                            // the ids distinct.
                            obj.setString("new_notificationId",
                                    String.valueOf(obj.getInt("notificationId")));
                        }
                    })
                    .removeField("notificationId")
                    .addPrimaryKey("new_notificationId")
                    .renameField("new_notificationId",
                            "notificationId");
        }
    }

    /**
     * isForbiddenChangePassword is added only when absent, and transform explicitly sets it to
     * false on stored tokens.
     */
    private void updateVersion29(final RealmSchema schema) {
        final RealmObjectSchema tokenResponseSchema = schema.get("TokenResponse");

        if (tokenResponseSchema != null) {
            Set<String> tokenResponseFields = tokenResponseSchema.getFieldNames();

            if (!tokenResponseFields.contains("isForbiddenChangePassword")) {
                tokenResponseSchema.addField(
                        "isForbiddenChangePassword", boolean.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setBoolean(
                                        "isForbiddenChangePassword", false);
                            }
                        });
            }
        }
    }

    /**
     * Adds languageDisplayName to NotificationEntity as a nullable String when it is missing.
     */
    private void updateVersion30(final RealmSchema schema) {
        final RealmObjectSchema notificationEntitySchema = schema.get("NotificationEntity");

        if (notificationEntitySchema != null) {
            Set<String> notificationEntityFields = notificationEntitySchema.getFieldNames();

            if (!notificationEntityFields.contains("languageDisplayName")) {
                notificationEntitySchema.addField("languageDisplayName", String.class);
            }
        }
    }

    /**
     * Every class here is created only if missing. Afterwards, isVirtualDriver is added to
     * TokenResponse and DriverInfo where absent.
     */
    private void updateVersion31__4_8_0(final RealmSchema schema) {

        if (!schema.contains("DutyStateScheduler")){
            // days is a list of boxed Boolean values, held as a primitive list rather than as
            // links to objects.
            schema.create("DutyStateScheduler")
                    .addField(
                            "userId",
                            int.class,
                            FieldAttribute.PRIMARY_KEY)
                    .addField("startTime", Date.class)
                    .addField("endTime", Date.class)
                    .addRealmListField("days", Boolean.class);
        }

        if (!schema.contains("DutyStateCalendar")){
            // DutyStateCalendar has no primary key. userId and key are indexed instead, and
            // several rows per user are allowed.
            schema.create("DutyStateCalendar")
                    .addField(
                            "userId",
                            int.class,
                            FieldAttribute.INDEXED)
                    .addField("startDate", Date.class)
                    .addField("endDate", Date.class)
                    .addField("startTime", Date.class)
                    .addField("endTime", Date.class)
                    .addField("key", String.class, FieldAttribute.INDEXED);
        }

        // Center and Polygon are created before Landmark because Landmark looks them up by name
        // with schema.get for its center link and polygon list.
        if (!schema.contains("Center")){
            schema.create("Center")
                    .addField("lat", double.class)
                    .addField("lng", double.class);
        }

        if (!schema.contains("Polygon")){
            schema.create("Polygon")
                    .addField("lat", double.class)
                    .addField("lng", double.class);
        }

        if (!schema.contains("Landmark")){
            schema.create("Landmark")
                    .addField("rootOuId", int.class, FieldAttribute.INDEXED)
                    .addField("landmarkId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("type", String.class)
                    .addRealmListField("polygon", schema.get("Polygon"))
                    .addRealmObjectField("center", schema.get("Center"))
                    .addField("radiusInMeter", double.class)
                    .addField("speedLimit", int.class)
                    .addRealmListField("boundingBox", Double.class);
        }

        // LandmarkAlertTypes must exist before LandmarkAlerts, whose alertTypes list refers to it.
        if (!schema.contains("LandmarkAlertTypes")){
            schema.create("LandmarkAlertTypes")
                    .addField("type", String.class)
                    .addField("distanceInMeter", int.class)
                    .addField("soundId", int.class);
        }

        if (!schema.contains("LandmarkAlerts")){
            schema.create("LandmarkAlerts")
                    .addField("maxRepeatCounter", int.class)
                    .addField("repeatIntervalInSec", int.class)
                    .addRealmListField("alertTypes", schema.get("LandmarkAlertTypes"));
        }

        // The alerts link is added only after both Landmark and LandmarkAlerts are present.
        // updateVersion32__5_0_0 later swaps it for a list of LandmarkAlertTypes.
        if (schema.contains("Landmark")){
            RealmObjectSchema landmark = schema.get("Landmark");
            if (landmark != null) {
                landmark.addRealmObjectField("alerts", schema.get("LandmarkAlerts"));
            }
        }

        if (schema.contains("TokenResponse")){
            RealmObjectSchema tokenResModel = schema.get("TokenResponse");
            if (tokenResModel != null) {
                Set<String> tokenResModelFieldNames = tokenResModel.getFieldNames();
                if(!tokenResModelFieldNames.contains("isVirtualDriver")) {
                    tokenResModel.addField("isVirtualDriver", boolean.class);
                }
            }
        }

        RealmObjectSchema employeeInfoSchema = schema.get("DriverInfo");
        if (employeeInfoSchema != null) {
            Set<String> employeeInfoSchemaFields = employeeInfoSchema.getFieldNames();
            if (!employeeInfoSchemaFields.contains("isVirtualDriver")) {
                employeeInfoSchema.addField("isVirtualDriver", boolean.class);
            }
        }
    }

    /**
     * RemoteAssetsMapping has no primary key, so the same assetUrlHash may appear in more than one
     * row.
     */
    private void updateVersion32__5_0_0(final RealmSchema schema) {
        if (!schema.contains("RemoteAssetsMapping")){
            schema.create("RemoteAssetsMapping")
                    .addField(
                            "assetUrlHash",
                            int.class)
                    .addField("assetId", long.class);
        }

        // Field names are fetched again before each check, so every test sees the schema as
        // changed by the previous line. Removing soundId drops its stored values.
        if (schema.contains("LandmarkAlertTypes")){
            RealmObjectSchema landmarkAlertTypesSchema = schema.get("LandmarkAlertTypes");
            if (landmarkAlertTypesSchema != null) {
                if(!landmarkAlertTypesSchema.getFieldNames().contains("textToSpeech")) {
                    landmarkAlertTypesSchema.addField("textToSpeech", String.class);
                }

                if(landmarkAlertTypesSchema.getFieldNames().contains("soundId")) {
                    landmarkAlertTypesSchema.removeField("soundId");
                }

                if(!landmarkAlertTypesSchema.getFieldNames().contains("maxRepeatCounter")){
                    landmarkAlertTypesSchema.addField("maxRepeatCounter", int.class);
                }

                if(!landmarkAlertTypesSchema.getFieldNames().contains("repeatIntervalInSec")){
                    landmarkAlertTypesSchema.addField("repeatIntervalInSec", int.class);
                }
            }
        }

        if (schema.contains("Landmark")){
            RealmObjectSchema landMarkSchema = schema.get("Landmark");
            if (landMarkSchema != null) {
                if(!landMarkSchema.getFieldNames().contains("boundingBoxOuter")){
                    landMarkSchema.addRealmListField("boundingBoxOuter", Double.class);
                }

                // Renaming keeps the stored coordinates under boundingBoxActual, while
                // boundingBoxOuter starts as an empty list.
                if(landMarkSchema.getFieldNames().contains("boundingBox")){
                    landMarkSchema.renameField("boundingBox", "boundingBoxActual");
                }

                // Replaces the single alerts link with a list of LandmarkAlertTypes: the list is
                // added under a temporary name, the old link is removed, and the list is renamed.
                // Nothing is copied across, so stored landmarks end with an empty alerts list.
                if(landMarkSchema.getFieldNames().contains("alerts")){
                    landMarkSchema.addRealmListField("alerts_new", schema.get("LandmarkAlertTypes"))
                            .removeField("alerts")
                            .renameField("alerts_new", "alerts");
                }
            }
        }
    }

    /**
     * Adds bottomColor to NotificationEntity as a nullable String when it is missing.
     */
    private void updateVersion32__5_2_0(final RealmSchema schema) {

        RealmObjectSchema notificationEntitySchema = schema.get("NotificationEntity");
        if (notificationEntitySchema != null) {
            if(!notificationEntitySchema.getFieldNames().contains("bottomColor")) {
                notificationEntitySchema.addField("bottomColor", String.class);
            }
        }
    }

    private void updateVersion34__5_5_0(final RealmSchema schema) {

        // The field set is read once, before either removal. Removing a column also discards its
        // stored values.
        final RealmObjectSchema liveVehicleResponseSchema = schema.get("LiveVehicleResponse");
        if(liveVehicleResponseSchema != null) {
            Set<String> liveVehicleResponseFields = liveVehicleResponseSchema.getFieldNames();

            if(liveVehicleResponseFields.contains("driverSafetyScore")) {
                liveVehicleResponseSchema.removeField("driverSafetyScore");
            }

            if(liveVehicleResponseFields.contains("driverSafetyLevel")) {
                liveVehicleResponseSchema.removeField("driverSafetyLevel");
            }
        }

        // color is a nullable String. ouId is an indexed int that reads 0 on stored landmarks.
        RealmObjectSchema landMarkSchema = schema.get("Landmark");

        if (landMarkSchema != null) {
            Set<String> landMarkSchemaFields = landMarkSchema.getFieldNames();
            if(!landMarkSchemaFields.contains("color")) {
                landMarkSchema.addField("color", String.class);
            }

            if(!landMarkSchemaFields.contains("ouId")) {
                landMarkSchema.addField("ouId", int.class, FieldAttribute.INDEXED);
            }
        }

        if (!schema.contains("OuHierarchyInfo")){
            schema.create("OuHierarchyInfo")
                    .addField(
                            "ouId",
                            int.class,
                            FieldAttribute.PRIMARY_KEY)
                    .addField("ouName", String.class)
                    .addField("parentId", int.class);
        }

        // OuHierarchyResponse lists itself in subOus, forming a tree. The inner schema.get finds
        // the class because create has already registered it by the time that argument is
        // evaluated. OuHierarchyInfo is created first for the ouInfo link.
        if (!schema.contains("OuHierarchyResponse")){
            schema.create("OuHierarchyResponse")
                    .addRealmObjectField("ouInfo", schema.get("OuHierarchyInfo"))
                    .addRealmListField("subOus", schema.get("OuHierarchyResponse"));
        }

        // UserLoginHistory is keyed by userName and indexes lastLoginTimeStamp. That field is a
        // boxed Long, so it may be null.
        if (!schema.contains("UserLoginHistory")){
            schema.create("UserLoginHistory")
                    .addField(
                            "userName",
                            String.class,
                            FieldAttribute.PRIMARY_KEY)
                    .addField(
                            "lastLoginTimeStamp",
                            Long.class,
                            FieldAttribute.INDEXED);
        }
    }

    /**
     * Each field is added only when missing. The new primitives read false and 0 on stored
     * VehicleData rows.
     */
    private void updateVersion35__5_6_0(final RealmSchema schema) {

        RealmObjectSchema vehicleData = schema.get("VehicleData");
        if (vehicleData != null) {
            Set<String> vehicleDataFields = vehicleData.getFieldNames();
            if(!vehicleDataFields.contains("enabledSensors")) {
                vehicleData.addField("enabledSensors", boolean.class);
            }
            if(!vehicleDataFields.contains("accelQueryFrequency")) {
                vehicleData.addField("accelQueryFrequency", int.class);
            }
        }

        RealmObjectSchema mobileMetaData = schema.get("MobileMetaData");
        if (mobileMetaData != null) {
            Set<String> metaDataFields = mobileMetaData.getFieldNames();
            if(!metaDataFields.contains("mobileServerHost")) {
                mobileMetaData.addField("mobileServerHost", String.class);
            }
        }
    }

    /**
     * DeviceMetadata links twice to LocationRealm, which is fetched rather than created here, so
     * that class must already be in the schema.
     */
    private void updateVersion35__5_7_0(final RealmSchema schema) {
        if (!schema.contains("DeviceMetadata")) {
            schema.create("DeviceMetadata")
                    .addField(
                            "userId",
                            int.class,
                            FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("lastGeofenceLocation",
                            schema.get("LocationRealm"))
                    .addRealmObjectField("lastTripLocation",
                            schema.get("LocationRealm"))
                    .addField("lastTripEndReason", int.class);
        }
    }

    /**
     * Seeds awsServerName and awsCookieName on stored MobileMetaData rows with fixed strings, so
     * those fields are not null after the upgrade.
     */
    private void updateVersion35__5_9_0(final RealmSchema schema) {
        RealmObjectSchema mobileMetaData = schema.get("MobileMetaData");
        if (mobileMetaData != null) {
            Set<String> mobileMetaDataFields = mobileMetaData.getFieldNames();
            if (!mobileMetaDataFields.contains("awsServerName")) {
                mobileMetaData.addField("awsServerName", String.class).transform(
                        new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString("awsServerName", "serverName");
                            }
                        });
            }

            if (!mobileMetaDataFields.contains("awsCookieName")) {
                mobileMetaData.addField("awsCookieName", String.class).transform(
                        new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString("awsCookieName", "AWS");
                            }
                        });
            }
        }
    }

    /**
     * Replaces MobileMetaData with MobileMetaDataV4. Its five URL fields and two cookie fields are
     * REQUIRED Strings and cannot hold null, and both notification gaps are seeded with 180.
     */
    private void updateVersion38__6_1_0(final RealmSchema schema) {
        if (schema.get("MobileMetaDataV4") == null) {
            schema.create("MobileMetaDataV4")
                    .addField("dataServerUrl", String.class,
                            FieldAttribute.REQUIRED)
                    .addField(
                            "dataServerUrlFallback", String.class,
                            FieldAttribute.REQUIRED)
                    .addField("logServerUrl", String.class,
                            FieldAttribute.REQUIRED)
                    .addField("logServerUrlFallback", String.class,
                            FieldAttribute.REQUIRED)
                    .addField("mobileServerUrl", String.class,
                            FieldAttribute.REQUIRED)
                    .addField("awsCookieName", String.class,
                            FieldAttribute.REQUIRED)
                    .addField("awsServerName", String.class,
                            FieldAttribute.REQUIRED)
                    .addField("criticalConditionMinNotificationGapInMinutes", int.class)
                    .transform(
                            new RealmObjectSchema.Function() {
                                @Override
                                public void apply(final DynamicRealmObject obj) {
                                    obj.setInt(
                                            "criticalConditionMinNotificationGapInMinutes",
                                            180);
                                }
                            })
                    .addField("onOffDutyMinNotificationGapInMinutes", int.class)
                    .transform(
                            new RealmObjectSchema.Function() {
                                @Override
                                public void apply(final DynamicRealmObject obj) {
                                    obj.setInt(
                                            "onOffDutyMinNotificationGapInMinutes",
                                            180);

                                }
                            });
        }

        // The old class is dropped with all its rows, and none of its values are copied into
        // MobileMetaDataV4.
        if (schema.get("MobileMetaData") != null) {
            schema.remove("MobileMetaData");
        }
    }

    /**
     * lastTripEndReason is already created along with DeviceMetadata in updateVersion35__5_7_0.
     * This step adds it only to a DeviceMetadata class that lacks it.
     */
    private void updateVersion38__6_1_5(RealmSchema schema) {
        if (schema.contains("DeviceMetadata")) {
            RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
            if (deviceMetadata != null && !deviceMetadata.getFieldNames().contains("lastTripEndReason")) {
                deviceMetadata.addField("lastTripEndReason",
                        int.class);
            }
        }
    }

    /**
     * TripApprovalTable has two required primitive columns and no primary key.
     */
    private void updateVersion40__6_3_0(RealmSchema schema) {
        if (schema.get("TripApprovalTable") == null) {
            schema.create("TripApprovalTable")
                    .addField("timeStamp", long.class, FieldAttribute.REQUIRED)
                    .addField("isApproved", boolean.class, FieldAttribute.REQUIRED);
        }
        // TripSummeryResponse is dropped with its data when present.
        if (schema.get("TripSummeryResponse") != null) {
            schema.remove("TripSummeryResponse");
        }
    }

    /**
     * Adds shouldSkipOnboarding, which reads false on stored rows. DriverInfo is used without a
     * null check, so this step expects the class to exist.
     */
    private void updateVersion41__6_5_0(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema = schema.get("DriverInfo");
        if (!realmObjectSchema.getFieldNames().contains("shouldSkipOnboarding")) {
            realmObjectSchema.addField("shouldSkipOnboarding", boolean.class);
        }
    }

    /**
     * DynamicAttributesMetaData is created before DynamicAttributesMetadataResponse because the
     * response's driver and vehicle lists point at it. If the response class already exists, the
     * whole step is skipped. Responses are keyed by ouId.
     */
    private void updateVersion42__6_5_0(RealmSchema schema) {

        if (schema.get(
                "DynamicAttributesMetadataResponse") == null) {

            if (schema.get("DynamicAttributesMetaData") == null) {
                schema.create("DynamicAttributesMetaData")
                        .addField("attributeId", int.class,
                                FieldAttribute.REQUIRED)
                        .addField("attributeName", String.class,
                                FieldAttribute.REQUIRED)
                        .addField("categoryId", int.class,
                                FieldAttribute.REQUIRED)
                        .addField("categroyName", String.class,
                                FieldAttribute.REQUIRED)
                        .addField("dataTypeId", int.class,
                                FieldAttribute.REQUIRED)
                        .addField("dataTypeName", String.class,
                                FieldAttribute.REQUIRED)
                        .addField("featureId", int.class,
                                FieldAttribute.REQUIRED);
            }

            schema.create("DynamicAttributesMetadataResponse")
                    .addField("ouId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("driver", schema.get("DynamicAttributesMetaData"))
                    .addRealmListField("vehicle", schema.get("DynamicAttributesMetaData"));
        }
    }

    /**
     * AppRaterEntity holds one row per userId. Through transform, safetyScoreTrend is set to -1
     * rather than left at 0.
     */
    private void updateVersion42__6_6_0(RealmSchema schema) {

        if (schema.get("AppRaterEntity") == null){

            schema.create("AppRaterEntity")
                    .addField("userId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("tripSummarySeenCount", int.class, FieldAttribute.REQUIRED)
                    .addField("lastPositiveBITimeStamp", long.class, FieldAttribute.REQUIRED)
                    .addField("lastTimeSeenTS", long.class, FieldAttribute.REQUIRED)
                    .addField("tripSummaryLastSeenTS", long.class, FieldAttribute.REQUIRED)
                    .addField("safetyScoreTrend", int.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt(
                                    "safetyScoreTrend",
                                    -1);
                        }
                    });
        }
    }

    /**
     * DvirSubmitFormElement is created first because the elements list of DvirSubmitForm refers to
     * it. selected is a primitive list of Strings, and neither class has a primary key.
     */
    private void updateVersion44__6_7_0(RealmSchema schema) {
        if (schema.get(("DvirSubmitFormElement")) == null) {
            schema.create("DvirSubmitFormElement")
                    .addField("key", String.class, FieldAttribute.REQUIRED)
                    .addRealmListField("selected", String.class);
        }

        if (schema.get(("DvirSubmitForm")) == null) {
            schema.create("DvirSubmitForm")
                    .addField("id", String.class, FieldAttribute.REQUIRED)
                    .addField("formVersionId", int.class, FieldAttribute.REQUIRED)
                    .addField("formTypeId", int.class, FieldAttribute.REQUIRED)
                    .addField("mobileDeviceId", int.class, FieldAttribute.REQUIRED)
                    .addRealmListField("elements", schema.get("DvirSubmitFormElement"))
                    .addField("submitTime", long.class, FieldAttribute.REQUIRED)
                    .addField("validFormTimeInMinutes", int.class, FieldAttribute.REQUIRED);
        }
    }

    /**
     * requireAlwaysLocationPermission and approvedToSeeGuide are set to true on stored rows, while
     * numberOfTimesSeenDashboard reads 0.
     */
    private void updateVersion45__6_7_0(RealmSchema schema) {
        RealmObjectSchema driverInfo = schema.get("DriverInfo");

        if (driverInfo != null && !driverInfo.getFieldNames().contains("requireAlwaysLocationPermission")) {
            driverInfo.addField("requireAlwaysLocationPermission", boolean.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setBoolean(
                            "requireAlwaysLocationPermission", true);
                }
            });
        }

        RealmObjectSchema ftue = schema.get("FtueTable");
        if(ftue != null) {
            if (!ftue.getFieldNames().contains("approvedToSeeGuide")) {
                ftue.addField("approvedToSeeGuide", boolean.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setBoolean(
                                "approvedToSeeGuide", true);
                    }
                });
            }

            if (!ftue.getFieldNames().contains("numberOfTimesSeenDashboard")) {
                ftue.addField("numberOfTimesSeenDashboard", int.class);
            }
        }
    }

    /**
     * Restructures LiveVehicleResponse. The flat latitude, longitude and heading columns and
     * driverName are removed with their values. A location link to the new
     * LiveVehicleLocationResponse and separate driver name fields take their place.
     */
    private void updateVersion46_7_0_0(RealmSchema schema) {
        if (!schema.contains("LiveVehicleLocationResponse")){
            schema.create("LiveVehicleLocationResponse")
                    .addField(
                            "longitude",
                            double.class)
                    .addField(
                            "latitude",
                            double.class)
                    .addField(
                            "heading",
                            int.class);
        }

        final RealmObjectSchema liveVehicleResponseSchema = schema.get("LiveVehicleResponse");
        // The class is used without a null check, so it must exist. Stored rows end with a null
        // location and null name strings, since nothing is copied.
        if(liveVehicleResponseSchema.getFieldNames().contains("driverName")) {
            liveVehicleResponseSchema.removeField("driverName");
        }

        if(liveVehicleResponseSchema.getFieldNames().contains("latitude")) {
            liveVehicleResponseSchema.removeField("latitude");
        }

        if(liveVehicleResponseSchema.getFieldNames().contains("longitude")) {
            liveVehicleResponseSchema.removeField("longitude");
        }

        if(liveVehicleResponseSchema.getFieldNames().contains("heading")) {
            liveVehicleResponseSchema.removeField("heading");
        }

        if(!liveVehicleResponseSchema.getFieldNames().contains("location")) {
            liveVehicleResponseSchema.addRealmObjectField("location",
                    schema.get("LiveVehicleLocationResponse"));
        }

        if(!liveVehicleResponseSchema.getFieldNames().contains("driverFirstName")) {
            liveVehicleResponseSchema.addField("driverFirstName", String.class);
        }

        if(!liveVehicleResponseSchema.getFieldNames().contains("driverLastName")) {
            liveVehicleResponseSchema.addField("driverLastName", String.class);
        }

        if(!liveVehicleResponseSchema.getFieldNames().contains("driverPhoneNumber")) {
            liveVehicleResponseSchema.addField("driverPhoneNumber", String.class);
        }

        if(!liveVehicleResponseSchema.getFieldNames().contains("dutyStatus")) {
            liveVehicleResponseSchema.addField("dutyStatus", int.class);
        }

        if(!liveVehicleResponseSchema.getFieldNames().contains(("driverFullName"))) {
            liveVehicleResponseSchema.addField("driverFullName", String.class);
        }
    }

    /**
     * Drops the Tokens class and its rows when present.
     */
    private void updateVersion47_7_6_0(RealmSchema schema) {
        if (schema.contains("Tokens")) {
            schema.remove("Tokens");
        }
    }

    /**
     * privacyUrl is a REQUIRED String and cannot hold null. Stored rows are seeded with an empty
     * string.
     */
    private void updateVersion48_7_7_0(RealmSchema schema) {
        RealmObjectSchema mobileMetaData = schema.get("MobileMetaDataV4");
        if (mobileMetaData != null) {
            if (!mobileMetaData.getFieldNames().contains("privacyUrl")) {
                mobileMetaData.addField("privacyUrl", String.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString(
                                        "privacyUrl", "");
                            }
                        });
            }
        }
    }

    /**
     * UserSettings has no primary key. languageCulture is seeded from Lingver's current language,
     * and id is a required String.
     */
    private void updateVersion49_7_8_0(RealmSchema schema) {
        if (schema.get("UserSettings") == null) {
            schema.create("UserSettings")
                    .addField("languageCulture", String.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString(
                                    "languageCulture",
                                    Lingver.getInstance().getLanguage());
                        }
                    })
                    .addField("languageCultureOverride", String.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Boolean.FALSE.toString() stores the text "false" in this String
                            // column.
                            obj.setString(
                                    "languageCultureOverride", Boolean.FALSE.toString());
                        }
                    })
                    .addField("id", String.class,FieldAttribute.REQUIRED);
        }

        // LandmarkArea is keyed by geohash, so each geohash has at most one row.
        if (schema.get("LandmarkArea") == null) {
            schema.create("LandmarkArea")
                    .addField("geohash", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("createdAt", long.class, FieldAttribute.REQUIRED);
    }

        RealmObjectSchema landmarkEntitySchema = schema.get("Landmark");
        if (landmarkEntitySchema != null) {
            if (!landmarkEntitySchema.getFieldNames().contains("createdAt")) {
                // The timestamp is taken once, before transform runs. All stored landmarks
                // therefore receive the same createdAt value rather than one value per row.
                final long createdAt = System.currentTimeMillis();
                landmarkEntitySchema.addField("createdAt", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong(
                                        "createdAt", createdAt);
                            }
                        });
            }
        }

        // The two geohash settings read 0.0 and 0 on stored DeviceMetadata rows.
        RealmObjectSchema deviceMetadataSchema = schema.get("DeviceMetadata");
        if (deviceMetadataSchema != null) {
            if (!deviceMetadataSchema.getFieldNames().contains("geohashDistanceThreshold")) {
                deviceMetadataSchema.addField("geohashDistanceThreshold", double.class);
            }
            if (!deviceMetadataSchema.getFieldNames().contains("geohashAreaLength")) {
                deviceMetadataSchema.addField("geohashAreaLength", int.class);
            }
        }

    }

    /**
     * newUiEnabled reads false on stored rows here. updateVersion52_8_6_0 later sets it to true,
     * and updateVersion60_9_9_0 removes it.
     */
    private void updateVersion50_8_0_0(RealmSchema schema) {
        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null && !deviceMetadata.getFieldNames().contains("newUiEnabled")) {
            deviceMetadata.addField("newUiEnabled",
                    boolean.class);
        }
    }

    /**
     * Adds uiState and showNewUiSwitch when missing. Both are removed again in
     * updateVersion60_9_9_0.
     */
    private void updateVersion51_8_1_0(RealmSchema schema) {
        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null && !deviceMetadata.getFieldNames().contains("uiState")) {
            deviceMetadata.addField("uiState",
                    int.class);
        }
        if (deviceMetadata != null && !deviceMetadata.getFieldNames().contains("showNewUiSwitch")) {
            deviceMetadata.addField("showNewUiSwitch",
                    boolean.class);
        }
    }

    private void updateVersion52_8_6_0(RealmSchema schema) {
        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null) {
            // Forces newUiEnabled to true on all stored DeviceMetadata rows, but only when the
            // field exists.
            if(deviceMetadata.getFieldNames().contains("newUiEnabled")){
                deviceMetadata.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setBoolean(
                                "newUiEnabled", true);
                    }
                });
            }
            // The two new driving-screen flags start false. updateVersion61_10_1_0 reads both, so
            // they must be in place before it runs.
            if (!deviceMetadata.getFieldNames().contains("isNewDrivingScreenEnabled")) {
                deviceMetadata.addField("isNewDrivingScreenEnabled",
                        boolean.class);
            }
            if (!deviceMetadata.getFieldNames().contains("isNewDrivingScreenSwitchShown")) {
                deviceMetadata.addField("isNewDrivingScreenSwitchShown",
                        boolean.class);
            }
        }
    }

    /**
     * isLiveFleetEnabled is set to true on stored DriverInfo rows. The analytics flag on
     * DeviceMetadata starts false.
     */
    private void updateVersion53_8_7_0(RealmSchema schema) {
        RealmObjectSchema driverInfo = schema.get("DriverInfo");

        if (driverInfo != null && !driverInfo.getFieldNames().contains("isLiveFleetEnabled")) {
            driverInfo.addField("isLiveFleetEnabled", boolean.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setBoolean(
                            "isLiveFleetEnabled", true);
                }
            });
        }

        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null && !deviceMetadata.getFieldNames().contains("wasSensorsUpdateFrequencyAnalyticsSent")) {
            deviceMetadata.addField("wasSensorsUpdateFrequencyAnalyticsSent", boolean.class);
        }
    }

    /**
     * AssociatedDriverInfoResponse is keyed by userId. Each of its three REQUIRED Strings is
     * seeded with an empty string right after being added, so none holds null.
     */
    private void updateVersion54_8_8_0(RealmSchema schema) {
        if(schema.get("AssociatedDriverInfoResponse") == null) {
            RealmObjectSchema AssociatedDriverInfoResponse = schema.create("AssociatedDriverInfoResponse")
                    .addField("userId", int.class, FieldAttribute.PRIMARY_KEY);
            AssociatedDriverInfoResponse
                    .addField("firstName", String.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("firstName", "");
                        }
                    });
            AssociatedDriverInfoResponse
                    .addField("lastName", String.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("lastName", "");
                        }
                    });
            AssociatedDriverInfoResponse
                    .addField("personalId", String.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("personalId", "");
                        }
                    });
        }

        // digitalEdgeInstallerDriverId is added as an int and reads 0 on stored rows.
        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null && !deviceMetadata.getFieldNames().contains("digitalEdgeInstallerDriverId")) {
            deviceMetadata.addField("digitalEdgeInstallerDriverId", int.class);
        }
    }

    /**
     * Applies the same four vehicle settings to VehicleInfo and VehicleData. Each class and each
     * field is checked separately, so either class may be missing.
     */
    private void updateVersion55_8_9_1(RealmSchema schema) {
        RealmObjectSchema vehicleInfo = schema.get("VehicleInfo");
        RealmObjectSchema vehicleDataModel = schema.get("VehicleData");

        if(vehicleInfo!=null) {
            if(!vehicleInfo.getFieldNames().contains("coreParamId")) {
                vehicleInfo.addField("coreParamId", int.class);
            }
            if(!vehicleInfo.getFieldNames().contains("isMotorcycle")) {
                vehicleInfo.addField("isMotorcycle", boolean.class);
            }
            if(!vehicleInfo.getFieldNames().contains("useSensorsProcessorGravity")) {
                vehicleInfo.addField("useSensorsProcessorGravity", boolean.class);
            }
            if(!vehicleInfo.getFieldNames().contains("gravityCorrectorV2Enabled")) {
                vehicleInfo.addField("gravityCorrectorV2Enabled", boolean.class);
            }
        }

        if(vehicleDataModel!=null) {
            if(!vehicleDataModel.getFieldNames().contains("coreParamId")) {
                vehicleDataModel.addField("coreParamId", int.class);
            }
            if(!vehicleDataModel.getFieldNames().contains("isMotorcycle")) {
                vehicleDataModel.addField("isMotorcycle", boolean.class);
            }
            if(!vehicleDataModel.getFieldNames().contains("useSensorsProcessorGravity")) {
                vehicleDataModel.addField("useSensorsProcessorGravity", boolean.class);
            }
            if(!vehicleDataModel.getFieldNames().contains("gravityCorrectorV2Enabled")) {
                vehicleDataModel.addField("gravityCorrectorV2Enabled", boolean.class);
            }
        }
    }

    /**
     * Adds notificationLanguageSymbol to Landmark as a nullable String.
     */
    private void updateVersion55_9_0_0(RealmSchema schema) {
        final RealmObjectSchema landMarkSchema = schema.get("Landmark");

        if (landMarkSchema != null && !landMarkSchema.getFieldNames().contains("notificationLanguageSymbol")) {
            landMarkSchema.addField("notificationLanguageSymbol", String.class);
        }
    }

    /**
     * UiOverlayEntity keeps one row per userId with three required int values.
     */
    private void updateVersion56_9_7_0(RealmSchema schema) {
        if(schema.get("UiOverlayEntity") == null) {
            RealmObjectSchema uiOverlayEntity = schema.create("UiOverlayEntity")
                    .addField("userId", int.class, FieldAttribute.PRIMARY_KEY);
            uiOverlayEntity
                    .addField("uiCurrentState", int.class, FieldAttribute.REQUIRED)
                    .addField("displayX", int.class, FieldAttribute.REQUIRED)
                    .addField("displayY", int.class, FieldAttribute.REQUIRED);
        }
    }

    /**
     * Adds a REQUIRED String to MobileMetaDataV4, seeded with an empty string. The class is read
     * without a null check; updateVersion38__6_1_0 creates it for databases that pass through that
     * step.
     */
    private void updateVersion59_9_8_0(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema = schema.get("MobileMetaDataV4");
        if (!realmObjectSchema.getFieldNames().contains("whatsappSupportPhoneNumber")) {
            realmObjectSchema.addField("whatsappSupportPhoneNumber", String.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString(
                                    "whatsappSupportPhoneNumber", "");
                        }
                    });
        }
    }

    /**
     * Removes the three UI switch fields from updateVersion50_8_0_0 and updateVersion51_8_1_0
     * along with their values, and adds a popup flag that starts false.
     */
    private void updateVersion60_9_9_0(RealmSchema schema) {
        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null) {
            if (deviceMetadata.getFieldNames().contains("newUiEnabled")) {
                deviceMetadata.removeField("newUiEnabled");
            }
            if (deviceMetadata.getFieldNames().contains("uiState")) {
                deviceMetadata.removeField("uiState");
            }
            if (deviceMetadata.getFieldNames().contains("showNewUiSwitch")) {
                deviceMetadata.removeField("showNewUiSwitch");
            }
            if (!deviceMetadata.getFieldNames().contains("isNewDrivingScreenCPopupSeen")) {
                deviceMetadata.addField("isNewDrivingScreenCPopupSeen",
                        boolean.class);
            }
        }

        // Prefernces is used without a null check. The two int thresholds read 0 on stored rows.
        RealmObjectSchema prefernces = schema.get("Prefernces");
       if (!prefernces.getFieldNames().contains("yellowSafetyThreshold")) {
            prefernces.addField("yellowSafetyThreshold",
                    int.class);
        }
        if (!prefernces.getFieldNames().contains("redSafetyThreshold")) {
            prefernces.addField("redSafetyThreshold",
                    int.class);
    }
    }

    /**
     * Seeds isLiveCoachingEnabled with true on stored DeviceMetadata rows when the field is new.
     */
    private void updateVersion61_10_1_0(RealmSchema schema) {
        RealmObjectSchema deviceMetadata = schema.get("DeviceMetadata");
        if (deviceMetadata != null) {
            if (!deviceMetadata.getFieldNames().contains("isLiveCoachingEnabled")) {
                deviceMetadata.addField("isLiveCoachingEnabled", boolean.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setBoolean(
                                        "isLiveCoachingEnabled", true);
                            }
                        });
            }

            // Runs over all DeviceMetadata rows and relies on both flags added in
            // updateVersion52_8_6_0. Example: a row with shown false and enabled false ends with
            // both true. A row with shown true and enabled false keeps its values.
            deviceMetadata.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    if (!obj.getBoolean("isNewDrivingScreenSwitchShown")) {
                        obj.setBoolean("isNewDrivingScreenSwitchShown", true);
                        obj.setBoolean("isNewDrivingScreenEnabled", true);
                    }
                }
            });
        }
    }

    /**
     * Equality depends only on the runtime class and initialVersion. The migration steps
     * themselves never differ between instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ElreliaRealmMigration that = (ElreliaRealmMigration) o;

        return initialVersion == that.initialVersion;
    }

    /**
     * Returns initialVersion itself, which keeps equal instances hashing alike.
     */
    @Override
    public int hashCode() {
        return initialVersion;
    }
}
