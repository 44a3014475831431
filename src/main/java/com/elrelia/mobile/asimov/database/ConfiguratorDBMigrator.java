/*
 * Upgrades the stored schema of the Realm class "Configurator" from any older schema version to
 * the current one, and creates the SafeJourneyModelItem, SafeJourneyModel and TosPendingBundle
 * classes that it links to. Realm calls migrate with the stored version, and migrate runs, in
 * ascending order, every step whose threshold is at or above that version, all on one shared
 * RealmSchema. Each step adds, renames or removes Configurator fields and uses transform to fill
 * starting values for every existing row. Some of those values come from fields that an earlier
 * step created and a later step removes, so the order of the steps matters. Many later steps check
 * the field names before adding, so a field that is already present is left alone; the 11.1.0 step
 * does this through addFieldWithCheck.
 */
package com.elrelia.mobile.asimov.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.enums.AccelerometerDataFrequency;
import com.elrelia.mobile.asimov.enums.CollisionReportConfigEnum;
import com.elrelia.mobile.asimov.enums.DriverAssociationType;
import com.elrelia.mobile.asimov.enums.IdlingModeState;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.enums.V5DrivingModeType;
import com.elrelia.mobile.asimov.utilities.SystemUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm migration for the Configurator schema. Its only state is a fixed int, so equals and
 * hashCode make every instance of this class equal to every other.
 */
public class ConfiguratorDBMigrator implements RealmMigration {

    /**
     * Highest schema version this migrator covers. The last guard in migrate is oldVersion <= 83,
     * so a call whose stored version equals this value still runs updateVersion83_11_1_0, and that
     * step's field checks leave existing columns untouched.
     */
    public static final int CURRENT_VERSION = 83;

    /**
     * Runs the steps as a chain of separate ifs rather than else-ifs, so every step from the first
     * matching threshold to the end runs. Example: oldVersion 80 runs updateVersion80_10_4_0,
     * updateVersion81_10_5_0, updateVersion82_11_0_0 and updateVersion83_11_1_0 in that order.
     * newVersion is never read; the chain always ends at the last step. The order matters because
     * later steps read fields that earlier steps add, such as dutyStateSchedulerSwitchEnabled,
     * which updateVersion29 creates and updateVersion78_10_1_0 copies.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Every step receives this same schema object, so each step sees the fields that the steps
        // before it left behind.
        RealmSchema schema = realm.getSchema();

        // Steps 0 to 8 compare with <=, so each one runs when the stored version equals its own
        // number as well as when it is lower. A stored version of 0 runs every step in the chain.
        if (oldVersion <= 0)
            updateVersion0(schema);

        if (oldVersion <= 1)
            updateVersion1(schema);

        if (oldVersion <= 2)
            updateVersion2(schema);

        if (oldVersion <= 3)
            updateVersion3(schema);

        if (oldVersion <= 4)
            updateVersion4(schema);

        if (oldVersion <= 5)
            updateVersion5(schema);

        if (oldVersion <= 6)
            updateVersion6(schema);

        if (oldVersion <= 7)
            updateVersion7(schema);

        if (oldVersion <= 8)
            updateVersion8(schema);

        // Steps 9 to 12 compare with a strict <, so a stored version of 9 skips updateVersion9 and
        // starts at updateVersion10. From 13 onward the comparisons use <= again.
        if (oldVersion < 9)
            updateVersion9(schema);

        if (oldVersion < 10)
            updateVersion10(schema);

        if (oldVersion < 11)
            updateVersion11(schema);

        if (oldVersion < 12)
            updateVersion12(schema);

        if (oldVersion <= 13)
            updateVersion13(schema);
        if (oldVersion <= 14)
            updateVersion14(schema);
        if (oldVersion <= 15)
            updateVersion15(schema);
        if (oldVersion <= 16)
            updateVersion16(schema);
        if (oldVersion <= 17)
            updateVersion17(schema);
        if (oldVersion <= 18)
            updateVersion18(schema);
        if (oldVersion <= 19)
            updateVersion19(schema);
        if (oldVersion <= 20)
            updateVersion20(schema);
        if (oldVersion <= 21)
            updateVersion21(schema);
        if (oldVersion <= 22)
            updateVersion22(schema);
        if (oldVersion <= 23)
            updateVersion23(schema);
        if (oldVersion <= 24)
            updateVersion24(schema);
        if (oldVersion <= 25)
            updateVersion25(schema);
        if (oldVersion <= 26)
            updateVersion26(schema);
        if (oldVersion <= 27)
            updateVersion27(schema);
        if (oldVersion <= 28)
            updateVersion28(schema);
        if (oldVersion <= 29)
            updateVersion29(schema);
        // From here the method names also carry a dotted release after the schema number, such as
        // 30 with 4.8.0. Only the number in the guard decides whether a step runs.
        if (oldVersion <= 30)
            updateVersion30_4_8_0(schema);
        if (oldVersion <= 31)
            updateVersion31_5_0_0(schema);
        if (oldVersion <= 32)
            updateVersion32_5_3_0(schema);
        if (oldVersion <= 33)
            updateVersion33_5_5_0(schema);
        if (oldVersion <= 34)
            updateVersion34_5_5_2(schema);
        if (oldVersion <= 35)
            updateVersion35_5_6_0(schema);
        // Thresholds 36, 37 and 38 call methods whose names start with 35. The guard value selects
        // them, not the name.
        if (oldVersion <= 36)
            updateVersion35_5_7_0(schema);
        if (oldVersion <= 37)
            updateVersion35_5_8_0(schema);
        if (oldVersion <= 38)
            updateVersion35_5_9_0(schema);
        // No guard uses 39, so a stored version of 39 or 40 starts the chain at this step.
        if (oldVersion <= 40)
            updateVersion40_6_0_0(schema);
        if (oldVersion <= 41)
            updateVersion41_6_1_0(schema);
        if (oldVersion <= 42)
            updateVersion42_6_1_5(schema);
        if (oldVersion <= 43)
            updateVersion43_6_2_0(schema);
        if (oldVersion <= 44)
            updateVersion44_6_3_0(schema);
        if (oldVersion <= 45)
            updateVersion45_6_4_0(schema);
        if (oldVersion <= 46)
            updateVersion46_6_4_2(schema);
        if (oldVersion <= 47)
            updateVersion47_6_4_6(schema);
        if (oldVersion <= 48)
            updateVersion48_6_5_0(schema);
        if (oldVersion <= 49)
            updateVersion49_6_6_0(schema);
        if (oldVersion <= 50)
            updateVersion50_6_7_0(schema);
        if (oldVersion <= 51)
            updateVersion51_6_7_2(schema);
        if (oldVersion <= 52)
            updateVersion52_6_9_0(schema);
        if (oldVersion <= 53)
            updateVersion53_7_0_0(schema);
        if (oldVersion <= 54)
            updateVersion54_7_1_0(schema);
        // Threshold 55 calls a method named with 54; as elsewhere, the guard decides.
        if (oldVersion <= 55)
            updateVersion54_7_1_1(schema);
        if (oldVersion <= 56)
            updateVersion56_7_1_3(schema);
        if (oldVersion <= 57)
            updateVersion57_7_3_0(schema);
        if (oldVersion <= 58)
            updateVersion58_7_7_0(schema);
        // Thresholds 58 and 59 both name release 7.7.0. updateVersion59_7_7_0 repeats the
        // additions of the step before it, and its checks turn them into no-ops when step 58 has
        // already run.
        if (oldVersion <= 59)
            updateVersion59_7_7_0(schema);
        if (oldVersion <= 60)
            updateVersion60_7_7_2(schema);
        if (oldVersion <= 61)
            updateVersion61_7_9_0(schema);
        if (oldVersion <= 62)
            updateVersion62_8_0_0(schema);
        if (oldVersion <= 63)
            updateVersion63_8_1_0(schema);
        if (oldVersion <= 64)
            updateVersion64_8_2_0(schema);
        if (oldVersion <= 65)
            updateVersion65_8_2_1(schema);
        if (oldVersion <= 66)
            updateVersion66_8_7_0(schema);

        // No guard uses 67, so a stored version of 67 or 68 starts here.
        if (oldVersion <= 68)
            updateVersion68_9_0_0(schema);

        if (oldVersion <= 69)
            updateVersion69_9_1_0(schema);

        if (oldVersion <= 70)
            updateVersion70_9_2_0(schema);

        if (oldVersion <= 71)
            updateVersion71_9_3_0(schema);

        if (oldVersion <= 72)
            updateVersion72_9_5_0(schema);

        if (oldVersion <= 73)
            updateVersion73_9_6_0(schema);

        if (oldVersion <= 74)
            updateVersion74_9_7_0(schema);

        if (oldVersion <= 75)
            updateVersion75_9_8_0(schema);

        if (oldVersion <= 76)
            updateVersion76_9_9_0(schema);

        if (oldVersion <= 77)
            updateVersion77_10_0_0(schema);

        if (oldVersion <= 78)
            updateVersion78_10_1_0(schema);

        if (oldVersion <= 79)
            updateVersion79_10_2_0(schema);

        if (oldVersion <= 80)
            updateVersion80_10_4_0(schema);

        if (oldVersion <= 81)
            updateVersion81_10_5_0(schema);

        if (oldVersion <= 82)
            updateVersion82_11_0_0(schema);

        if (oldVersion <= 83)
            updateVersion83_11_1_0(schema);
    }

    /**
     * Adds a boolean column with no transform, so existing rows hold Realm's primitive default of
     * false. Steps 0 to 4 do not check for an existing field, so they need the column to be
     * absent: Realm's addField rejects a field name that already exists.
     */
    private void updateVersion0(RealmSchema schema) {
        schema.get("Configurator").addField("isMobileDriverSupportAddonEnabled", boolean.class);
    }

    private void updateVersion1(RealmSchema schema) {
        schema.get("Configurator").addField("shouldDisplayUiChangedPopup", boolean.class);
    }

    private void updateVersion2(RealmSchema schema) {
        schema.get("Configurator").addField("areUserConfigurationsUpdatePending", boolean.class);
    }

    private void updateVersion3(RealmSchema schema) {
        schema.get("Configurator").addField("shouldAgreeToTermsOfService", boolean.class);
    }

    /**
     * updateVersion10 later removes this column and puts in its place an int copy of
     * currentDutyState; it does not convert the value stored here.
     */
    private void updateVersion4(RealmSchema schema) {
        schema.get("Configurator").addField("currentOnOffDutyStateForTerms", boolean.class);
    }

    /**
     * Adds two addon flags and an int duty state, and after each addition runs a transform over
     * all existing Configurator rows to set its starting value.
     */
    private void updateVersion5(RealmSchema schema) {
        schema.get("Configurator").addField("privateDutyShowRationalePopup", boolean.class);
        // transform calls the lambda once for each existing row, so every row starts at true
        // instead of the default false.
        schema.get("Configurator").transform(configuratorObject -> {
            configuratorObject.setBoolean("privateDutyShowRationalePopup", true);
        });

        schema.get("Configurator").addField("privateDutyModeAddonEnabled", boolean.class);
        // Sets false explicitly, which is the same as the default a new boolean column already
        // has.
        schema.get("Configurator").transform(configuratorObject -> {
            configuratorObject.setBoolean("privateDutyModeAddonEnabled", false);
        });

        schema.get("Configurator").addField("currentDutyState", int.class);
        // When the old boolean isOnDuty exists, the int is derived by inverting it: isOnDuty true
        // gives 0 and isOnDuty false gives 1. A schema without isOnDuty gets 0.
        schema.get("Configurator").transform(dynamicRealmObject -> {
            if(!schema.get("Configurator").getFieldNames().contains("isOnDuty"))
                dynamicRealmObject.setInt("currentDutyState", 0);
            else{
                dynamicRealmObject.setInt("currentDutyState", !dynamicRealmObject.getBoolean("isOnDuty")? 1 : 0);
                schema.get("Configurator").removeField("isOnDuty");
            }
        });
        schema.get("Configurator").transform(configuratorObject -> {
            configuratorObject.setInt("currentDutyState", 0);
        });
    }

    /**
     * Turns driverAwarenessAddonEnabled on for every existing row instead of leaving the default
     * false.
     */
    private void updateVersion6(RealmSchema schema) {
        schema.get("Configurator").addField("driverAwarenessAddonEnabled", boolean.class);
        schema.get("Configurator").transform(configuratorObject -> {
            configuratorObject.setBoolean("driverAwarenessAddonEnabled", true);
        });
    }

    private void updateVersion7(RealmSchema schema) {
    }

    /**
     * Adds isSsoUser without a check, then adds each field from steps 5 and 6 only when it is
     * missing, with the same starting values. The result therefore has these columns whether or
     * not those steps created them. It finishes by dropping refreshToken and token when they
     * exist.
     */
    private void updateVersion8(RealmSchema schema) {
        schema.get("Configurator").addField("isSsoUser", boolean.class);
        if (!schema.get("Configurator").getFieldNames().contains("privateDutyShowRationalePopup")) {
            schema.get("Configurator").addField("privateDutyShowRationalePopup", boolean.class);
            schema.get("Configurator").transform(configuratorObject -> {
                configuratorObject.setBoolean("privateDutyShowRationalePopup", true);
            });
        }
        if (!schema.get("Configurator").getFieldNames().contains("privateDutyModeAddonEnabled")) {
            schema.get("Configurator").addField("privateDutyModeAddonEnabled", boolean.class);
            schema.get("Configurator").transform(configuratorObject -> {
                configuratorObject.setBoolean("privateDutyModeAddonEnabled", false);
            });
        }
        if (!schema.get("Configurator").getFieldNames().contains("currentDutyState")) {
            schema.get("Configurator").addField("currentDutyState", int.class);
            // Same derivation as in updateVersion5: isOnDuty true maps to 0 and false maps to 1,
            // and 0 is used when isOnDuty is absent.
            schema.get("Configurator").transform(dynamicRealmObject -> {
                if(!schema.get("Configurator").getFieldNames().contains("isOnDuty"))
                    dynamicRealmObject.setInt("currentDutyState", 0);
                else{
                    dynamicRealmObject.setInt("currentDutyState", !dynamicRealmObject.getBoolean("isOnDuty")? 1 : 0);
                    schema.get("Configurator").removeField("isOnDuty");
                }
            });
        }
        if (!schema.get("Configurator").getFieldNames().contains("driverAwarenessAddonEnabled")) {
            schema.get("Configurator").addField("driverAwarenessAddonEnabled", boolean.class);
            schema.get("Configurator").transform(configuratorObject -> {
                configuratorObject.setBoolean("driverAwarenessAddonEnabled", true);
            });
        }
        // The contains checks let the removal run only when the column exists, because Realm's
        // removeField rejects an unknown field name.
        if(schema.get("Configurator").getFieldNames().contains("refreshToken"))
            schema.get("Configurator").removeField("refreshToken");
        if(schema.get("Configurator").getFieldNames().contains("token"))
            schema.get("Configurator").removeField("token");
    }

    /**
     * Both developer flags get no transform, so existing rows start at false.
     */
    private void updateVersion9(RealmSchema schema) {
        schema.get("Configurator").addField("developersPreventTripEndMsg", boolean.class);
        schema.get("Configurator").addField("developersPreventTripModeMsg", boolean.class);
    }

    /**
     * Copies currentDutyState into a temporary int column, drops the boolean
     * currentOnOffDutyStateForTerms, and renames the temporary column to currentDutyStateForTerms.
     * It needs currentDutyState, which updateVersion5 or updateVersion8 adds. Example: a row with
     * currentDutyState 1 ends with currentDutyStateForTerms 1.
     */
    private void updateVersion10(RealmSchema schema) {
        schema.get("Configurator").addField("temp_duty_state_for_terms", int.class);
        schema.get("Configurator").transform(configuratorObject -> {
            configuratorObject.setInt("temp_duty_state_for_terms", configuratorObject.getInt("currentDutyState"));
        });
        schema.get("Configurator").removeField("currentOnOffDutyStateForTerms");
        schema.get("Configurator").renameField("temp_duty_state_for_terms", "currentDutyStateForTerms");
    }

    /**
     * Copies each row's registered value into isAfterOnboarding, so this step needs a registered
     * column to exist.
     */
    private void updateVersion11(RealmSchema schema) {
        schema.get("Configurator").addField("isAfterOnboarding", boolean.class);
        schema.get("Configurator").transform(configuratorObject -> {
            configuratorObject.setBoolean("isAfterOnboarding", configuratorObject.getBoolean("registered"));
        });
    }

    /**
     * Drops the column the previous step added, so a migration that passes through both steps ends
     * without it.
     */
    private void updateVersion12(RealmSchema schema) {
        schema.get("Configurator").removeField("isAfterOnboarding");
    }

    /**
     * Adds two fields only when they are missing. The live-fleet filter starts true on every row,
     * and the trip-start sound flag starts false.
     */
    private void updateVersion13(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("isLiveFleetLiveStateFiltered")) {
            configuratorSchema.addField("isLiveFleetLiveStateFiltered", boolean.class);
            // An anonymous RealmObjectSchema.Function behaves like the lambdas used elsewhere:
            // apply is called once for each existing row.
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setBoolean("isLiveFleetLiveStateFiltered", true);
                }
            });
        }
        if (!configuratorSchema.getFieldNames().contains("isStartTripSoundNotification")) {
            configuratorSchema.addField("isStartTripSoundNotification", boolean.class);
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setBoolean("isStartTripSoundNotification", false);
                }
            });
        }
    }

    private void updateVersion14(RealmSchema schema) {
    }

    /**
     * Adds playBackRefMode without a check, so existing rows start at 0.
     */
    private void updateVersion15(RealmSchema schema) {
        schema.get("Configurator").addField("playBackRefMode", int.class);
    }

    /**
     * useExtendedDriverSafetyScoreView starts false and sjAdapterCookie gets no starting value.
     * personalHotspotAddonEnabled is turned on for every existing row. Each addition happens only
     * when its field is missing.
     */
    private void updateVersion16(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("useExtendedDriverSafetyScoreView")) {
            configuratorSchema.addField("useExtendedDriverSafetyScoreView", boolean.class);
        }

        if (!configuratorSchema.getFieldNames().contains("personalHotspotAddonEnabled")) {
            configuratorSchema.addField("personalHotspotAddonEnabled", boolean.class);
            configuratorSchema.transform(configuratorObject -> configuratorObject.setBoolean("personalHotspotAddonEnabled", true));
        }

        if (!configuratorSchema.getFieldNames().contains("sjAdapterCookie")) {
            configuratorSchema.addField("sjAdapterCookie", String.class);
        }
    }

    /**
     * Returns early when the schema has no Configurator class, because RealmSchema.get gives null
     * for an unknown class name. The same guard opens most steps up to updateVersion35_5_9_0.
     */
    private void updateVersion17(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("applicationInAppUpdateOccurred"))
            configuratorSchema.addField("applicationInAppUpdateOccurred", boolean.class);
    }

    /**
     * Adds speedCorrectionAddon only if missing; existing rows start at false.
     */
    private void updateVersion18(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("speedCorrectionAddon"))
            configuratorSchema.addField("speedCorrectionAddon", boolean.class);
    }

    /**
     * offDutyShowRationalePopup starts true on every existing row, like the private-duty rationale
     * flag added in updateVersion5.
     */
    private void updateVersion19(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("offDutyShowRationalePopup")) {
            configuratorSchema.addField("offDutyShowRationalePopup", boolean.class);
            configuratorSchema.transform(configuratorObject -> {
                configuratorObject.setBoolean("offDutyShowRationalePopup", true);
            });
        }
    }

    /**
     * Seeds v5CurrentDutyState with whatever identifier V5DrivingModeType.Unknown reports, rather
     * than leaving the int default. v5DutyStateAddon is added without a transform and starts
     * false.
     */
    private void updateVersion20(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("v5CurrentDutyState")) {
            configuratorSchema.addField("v5CurrentDutyState", int.class);
            configuratorSchema.transform(dynamicRealmObject -> {
                dynamicRealmObject.setInt("v5CurrentDutyState",V5DrivingModeType.Unknown.getTypeIdentifier());
            });
        }

        if (!configuratorSchema.getFieldNames().contains("v5DutyStateAddon"))
            configuratorSchema.addField("v5DutyStateAddon", boolean.class);
    }

    private void updateVersion21(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        // tripsExpenseReportAlertRequired starts true on every row, while tripsExpenseReportAddon
        // keeps the default false.
        if (!configuratorSchema.getFieldNames().contains("tripsExpenseReportAlertRequired")) {
            configuratorSchema.addField("tripsExpenseReportAlertRequired", boolean.class);
            configuratorSchema.transform(dynamicRealmObject -> dynamicRealmObject.setBoolean("tripsExpenseReportAlertRequired", true));
        }

        if (!configuratorSchema.getFieldNames().contains("tripsExpenseReportAddon"))
            configuratorSchema.addField("tripsExpenseReportAddon", boolean.class);
    }

    private void updateVersion22(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        // The int literal 10 is widened to 10.0 when it is stored in the double column.
        if (!configuratorSchema.getFieldNames().contains("motionSpeedThreshold")) {
            configuratorSchema.addField("motionSpeedThreshold", double.class);
            configuratorSchema.transform(dynamicRealmObject -> {
                dynamicRealmObject.setDouble("motionSpeedThreshold",10);
            });
        }
    }

    /**
     * Adds distractedDrivingAddon when missing; existing rows start at false.
     */
    private void updateVersion23(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("distractedDrivingAddon"))
            configuratorSchema.addField("distractedDrivingAddon", boolean.class);
    }

    /**
     * Adds appApiQueryMode when missing; existing rows start at 0.
     */
    private void updateVersion24(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("appApiQueryMode"))
            configuratorSchema.addField("appApiQueryMode", int.class);
    }

    private void updateVersion25(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        // Sets accelQueryFrequency to AccelerometerDataFrequency.High. A migration from below 25
        // does not keep this value, because updateVersion35_5_6_0 runs later in the same chain and
        // sets every row to Mid.
        if (!configuratorSchema.getFieldNames().contains("accelQueryFrequency")) {
            // addField returns the same RealmObjectSchema, which lets transform be chained onto
            // it.
            configuratorSchema.addField("accelQueryFrequency", int.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setInt("accelQueryFrequency", AccelerometerDataFrequency.High.getFrequency());
                }
            });
        }

        // enabledSensorsReport starts false; updateVersion35_5_6_0 later renames it to
        // enabledSensors and keeps its values.
        if (!configuratorSchema.getFieldNames().contains("enabledSensorsReport")) {
            configuratorSchema.addField("enabledSensorsReport", boolean.class);
        }
    }

    private void updateVersion26(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        // enableElbCookieParsing starts true here. updateVersion44_6_3_0 drops it, so a chain from
        // below 26 creates the column and later removes it.
        if (!configuratorSchema.getFieldNames().contains("enableElbCookieParsing"))
            configuratorSchema.addField("enableElbCookieParsing", boolean.class).transform(configuratorObject -> configuratorObject.setBoolean("enableElbCookieParsing", true));
    }

    private void updateVersion27(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        // The timestamp column starts at 0 on existing rows.
        if (!configuratorSchema.getFieldNames().contains("lastRepeatLogSendingTimeStamp")) {
            configuratorSchema.addField("lastRepeatLogSendingTimeStamp", long.class);
        }
    }

    /**
     * Drops applicationInAppUpdateOccurred, which updateVersion17 added, and adds
     * isForbiddenChangePassword and a list of strings named extraBeaconUdids.
     */
    private void updateVersion28(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (configuratorSchema.getFieldNames().contains("applicationInAppUpdateOccurred")) {
            configuratorSchema.removeField("applicationInAppUpdateOccurred");
        }

        if (!configuratorSchema.getFieldNames().contains("isForbiddenChangePassword")) {
            configuratorSchema.addField("isForbiddenChangePassword", boolean.class);
        }

        // updateVersion43_6_2_0 later replaces a null value in this list field with an empty
        // RealmList.
        if (!configuratorSchema.getFieldNames().contains("extraBeaconUdids")) {
            configuratorSchema.addRealmListField("extraBeaconUdids", String.class);
        }
    }

    /**
     * Adds the duty scheduler, calendar and passenger-rationale fields, moves the duty state into
     * dutyUiState, and then remaps the old numeric codes. The remap writes the two switch flags,
     * so the flags have to be added before it.
     */
    private void updateVersion29(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("dutyStateSchedulerSwitchEnabled"))
            configuratorSchema.addField("dutyStateSchedulerSwitchEnabled", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("dutyStateCalendarSwitchEnabled"))
            configuratorSchema.addField("dutyStateCalendarSwitchEnabled", boolean.class);

        // The if covers the whole chained statement, so passengerDutyShowRationalePopup is set to
        // true only when the column was just added.
        if (!configuratorSchema.getFieldNames().contains("passengerDutyShowRationalePopup"))
            configuratorSchema.addField("passengerDutyShowRationalePopup", boolean.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setBoolean("passengerDutyShowRationalePopup", true);
                }
            });

        // dutyUiState takes each row's currentDutyState value when that column exists, and 0
        // otherwise. Example: currentDutyState 3 gives dutyUiState 3, which the remap below then
        // converts.
        if (!configuratorSchema.getFieldNames().contains("dutyUiState")) {
            configuratorSchema.addField("dutyUiState", int.class);
            configuratorSchema.transform(dynamicRealmObject -> {
                if (!configuratorSchema.getFieldNames().contains("currentDutyState"))
                    dynamicRealmObject.setInt("dutyUiState", 0);
                else {
                    dynamicRealmObject.setInt("dutyUiState", dynamicRealmObject.getInt("currentDutyState"));
                    configuratorSchema.removeField("currentDutyState");
                }
            });
        }

        // Runs for any schema that has dutyUiState, including one where the column was just added
        // above. It rewrites every row's code into a MobileDutyStateEnum ordinal and adjusts the
        // switch flags.
        if (configuratorSchema.getFieldNames().contains("dutyUiState")) {
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    // Example: a stored 1 becomes OffDuty; 2 becomes Personal with the calendar
                    // switch off; 3 becomes OnDuty with the scheduler switch on; 0 or any other
                    // value becomes OnDuty with the scheduler switch off.
                    switch (dynamicRealmObject.getInt("dutyUiState")) {
                        case 1:
                            // Storing ordinal() ties the saved rows to the declaration order of
                            // MobileDutyStateEnum. Reordering that enum would change what these
                            // stored numbers mean.
                            dynamicRealmObject.setInt("dutyUiState", MobileDutyStateEnum.OffDuty.ordinal());
                            break;
                        case 2:
                            dynamicRealmObject.setInt("dutyUiState", MobileDutyStateEnum.Personal.ordinal());
                            dynamicRealmObject.setBoolean("dutyStateCalendarSwitchEnabled", false);
                            break;
                        case 3:
                            dynamicRealmObject.setInt("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                            dynamicRealmObject.setBoolean("dutyStateSchedulerSwitchEnabled", true);
                            break;
                        default:
                            dynamicRealmObject.setInt("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                            dynamicRealmObject.setBoolean("dutyStateSchedulerSwitchEnabled", false);
                    }
                }
            });
        }
    }

    /**
     * Removes several playback, recording and display columns, adds two update timestamps and a
     * landmark flag, and builds a duty-state list per row from two older addon flags before one of
     * those flags is dropped.
     */
    private void updateVersion30_4_8_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (configuratorSchema.getFieldNames().contains("playBackName"))
            configuratorSchema.removeField("playBackName");

        if (!configuratorSchema.getFieldNames().contains("last1DayPeriodicUpdate"))
            configuratorSchema.addField("last1DayPeriodicUpdate", long.class);

        if (!configuratorSchema.getFieldNames().contains("landmarkFsAddon"))
            configuratorSchema.addField("landmarkFsAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("dutyStateUiElements")) {
            // Builds a row's list only when isOnOffDutyAddonEnabled exists and is true; other rows
            // are left as addRealmListField created them. The entries are the enum constant names,
            // so renaming a MobileDutyStateEnum constant would leave stored entries that no longer
            // match.
            configuratorSchema.addRealmListField("dutyStateUiElements", String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    boolean isOnOffDutyAddonEnabled = configuratorSchema.getFieldNames().contains("isOnOffDutyAddonEnabled") ? dynamicRealmObject.getBoolean("isOnOffDutyAddonEnabled") : false;

                    if (isOnOffDutyAddonEnabled) {
                        RealmList<String> dutyStateUiElements = new RealmList<>();
                        dutyStateUiElements.add(MobileDutyStateEnum.OnDuty.name());
                        dutyStateUiElements.add(MobileDutyStateEnum.OffDuty.name());

                        // Example: with both addon flags true the list becomes [OnDuty, OffDuty,
                        // Personal]; with privateDutyModeAddonEnabled false or absent it becomes
                        // [OnDuty, OffDuty].
                        boolean isPrivateDutyModeAddonEnabled = configuratorSchema.getFieldNames().contains("privateDutyModeAddonEnabled") ? dynamicRealmObject.getBoolean("privateDutyModeAddonEnabled") : false;
                        if (isPrivateDutyModeAddonEnabled) {
                            dutyStateUiElements.add(MobileDutyStateEnum.Personal.name());
                        }

                        if (dutyStateUiElements.size() > 0) {
                            dynamicRealmObject.setList("dutyStateUiElements", dutyStateUiElements);
                        }
                    }
                }
            });
        }

        // privateDutyModeAddonEnabled is removed only after the list transform that reads it. If
        // this removal moved above that transform, the contains check would fail and no list would
        // include Personal.
        if (configuratorSchema.getFieldNames().contains("privateDutyModeAddonEnabled"))
            configuratorSchema.removeField("privateDutyModeAddonEnabled");

        if (configuratorSchema.getFieldNames().contains("recordingStartTime"))
            configuratorSchema.removeField("recordingStartTime");

        if (configuratorSchema.getFieldNames().contains("recordingEndTime"))
            configuratorSchema.removeField("recordingEndTime");

        if (configuratorSchema.getFieldNames().contains("playBackEndTime"))
            configuratorSchema.removeField("playBackEndTime");

        if (configuratorSchema.getFieldNames().contains("developmentMenuIsBeaconHudShown"))
            configuratorSchema.removeField("developmentMenuIsBeaconHudShown");

        // updateVersion31_5_0_0 repeats this removal under its own contains check, so the second
        // attempt does nothing when this one has already dropped the column.
        if (configuratorSchema.getFieldNames().contains("screenOffTimeout"))
            configuratorSchema.removeField("screenOffTimeout");

        if (!configuratorSchema.getFieldNames().contains("last2HoursPeriodicUpdate")) {
            // The new column takes the value saved under the key last2hPeriodicUpdate in the
            // private SharedPreferences file UserDefaultsManagement, or 0 when that key is absent.
            // The file is read again for each row, and every row gets the same value.
            configuratorSchema.addField("last2HoursPeriodicUpdate", long.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    // Reading preferences needs the Context returned by
                    // Application.getContextFromApplicationClass, so this step depends on that
                    // Context being available while the migration runs.
                    SharedPreferences sharedPreferences = Application.getContextFromApplicationClass().getSharedPreferences("UserDefaultsManagement", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        dynamicRealmObject.setLong("last2HoursPeriodicUpdate", sharedPreferences.getLong("last2hPeriodicUpdate", 0));
                    }
                }
            });
        }
    }

    /**
     * geofenceSoundEffects starts true. The other fields keep their zero or false defaults, and
     * screenOffTimeout is dropped again if it still exists.
     */
    private void updateVersion31_5_0_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("geofenceSoundEffects")) {
            configuratorSchema.addField("geofenceSoundEffects", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject dynamicRealmObject) {
                            dynamicRealmObject.setBoolean("geofenceSoundEffects", true);
                        }
                    });
        }

        if (configuratorSchema.getFieldNames().contains("screenOffTimeout"))
            configuratorSchema.removeField("screenOffTimeout");

        if (!configuratorSchema.getFieldNames().contains("psMinimumSpeedForQuery"))
            configuratorSchema.addField("psMinimumSpeedForQuery", int.class);

        if (!configuratorSchema.getFieldNames().contains("landmarkEventsAddon"))
            configuratorSchema.addField("landmarkEventsAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("last12HPeriodicUpdate"))
            configuratorSchema.addField("last12HPeriodicUpdate", long.class);
    }

    /**
     * Adds coachingTipsAddon when missing; existing rows start at false.
     */
    private void updateVersion32_5_3_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("coachingTipsAddon"))
            configuratorSchema.addField("coachingTipsAddon", boolean.class);
    }

    /**
     * Of the live-map visibility flags, only the one for moving vehicles is set to true; the rest,
     * along with the filter switches, keep false. coreParamsIndex starts at 0 and is later copied
     * into coreParamsID by updateVersion54_7_1_0.
     */
    private void updateVersion33_5_5_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("liveMapVisibilityMovingVehicles"))
            configuratorSchema.addField("liveMapVisibilityMovingVehicles", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject dynamicRealmObject) {
                            dynamicRealmObject.setBoolean("liveMapVisibilityMovingVehicles", true);
                        }
                    });

        if (!configuratorSchema.getFieldNames().contains("liveMapVisibilityNoGpsVehicles"))
            configuratorSchema.addField("liveMapVisibilityNoGpsVehicles", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("liveMapVisibilityParkingVehicles"))
            configuratorSchema.addField("liveMapVisibilityParkingVehicles", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("liveMapVisibilityFaultyVehicles"))
            configuratorSchema.addField("liveMapVisibilityFaultyVehicles", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("liveMapVisibilityAlertsVehicles"))
            configuratorSchema.addField("liveMapVisibilityAlertsVehicles", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("liveMapFilterSubUnitSwitch"))
            configuratorSchema.addField("liveMapFilterSubUnitSwitch", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("liveMapFilterVehicleModeSwitch"))
            configuratorSchema.addField("liveMapFilterVehicleModeSwitch", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("lastOuTreeRefreshTimestamp"))
            configuratorSchema.addField("lastOuTreeRefreshTimestamp", long.class);

        if (!configuratorSchema.getFieldNames().contains("coreParamsIndex"))
            configuratorSchema.addField("coreParamsIndex", int.class);

    }

    /**
     * Adds hideManualStartTripButton when missing; existing rows start at false.
     */
    private void updateVersion34_5_5_2(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("hideManualStartTripButton"))
            configuratorSchema.addField("hideManualStartTripButton", boolean.class);
    }

    /**
     * Overwrites accelQueryFrequency with the Mid frequency on every row, whatever value it held
     * before. It renames enabledSensorsReport to enabledSensors, which keeps the stored values,
     * and adds two fields that start false and with no value.
     */
    private void updateVersion35_5_6_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        if (configuratorSchema.getFieldNames().contains("accelQueryFrequency")) {
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setInt("accelQueryFrequency", AccelerometerDataFrequency.Mid.getFrequency());
                }
            });
        }

        if (configuratorSchema.getFieldNames().contains("enabledSensorsReport")) {
            configuratorSchema.renameField("enabledSensorsReport", "enabledSensors");
        }

        if (!configuratorSchema.getFieldNames().contains("isMotorcycle")) {
            configuratorSchema.addField("isMotorcycle", boolean.class);
        }

        if (!configuratorSchema.getFieldNames().contains("mobileServerHost")) {
            configuratorSchema.addField("mobileServerHost", String.class);
        }
    }

    /**
     * thresholdBetweenTripsMeters starts at 2000 on every row. updateVersion42_6_1_5 repeats both
     * additions, and its checks skip them once this step has added them.
     */
    private void updateVersion35_5_7_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("useEstimatedStartTrip"))
            configuratorSchema.addField("useEstimatedStartTrip", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("useDriveSDK")) {
            configuratorSchema.addField("useDriveSDK", boolean.class);
        }
        if (!configuratorSchema.getFieldNames().contains("thresholdBetweenTripsMeters")) {
            configuratorSchema.addField("thresholdBetweenTripsMeters", long.class);
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setLong("thresholdBetweenTripsMeters", 2000);
                }
            });
        }
    }

    /**
     * Adds shouldDisableLandmarkProcessing when missing; existing rows start at false.
     */
    private void updateVersion35_5_8_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("shouldDisableLandmarkProcessing"))
            configuratorSchema.addField("shouldDisableLandmarkProcessing", boolean.class);
    }

    /**
     * Seeds awsCookieName with "AWS" and awsServerName with "serverName". updateVersion41_6_1_0
     * later turns a stored "AWS" into "AWSELB", so a chain from below 38 ends with "AWSELB".
     */
    private void updateVersion35_5_9_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;

        if (!configuratorSchema.getFieldNames().contains("awsCookieName")) {
            configuratorSchema.addField("awsCookieName", String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setString("awsCookieName", "AWS");
                }
            });
        }


        if (!configuratorSchema.getFieldNames().contains("awsServerName")) {
            configuratorSchema.addField("awsServerName", String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setString("awsServerName", "serverName");
                }
            });
        }

        // The three service and sound flags start false on existing rows.
        if (!configuratorSchema.getFieldNames().contains("isGeofenceExitSpeedDetectionEnabled"))
            configuratorSchema.addField("isGeofenceExitSpeedDetectionEnabled", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("isDistractedEventsServiceEnabled"))
            configuratorSchema.addField("isDistractedEventsServiceEnabled", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("isCallInterruptSoundEnabled"))
            configuratorSchema.addField("isCallInterruptSoundEnabled", boolean.class);
    }

    // update for 6.0.0
    private void updateVersion40_6_0_0(RealmSchema schema) {
        // Adds two hide-button flags when they are missing; existing rows start at false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;
        if (!configuratorSchema.getFieldNames().contains("hideManualTripEndButton"))
            configuratorSchema.addField("hideManualTripEndButton", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("hideLogoutButton"))
            configuratorSchema.addField("hideLogoutButton", boolean.class);


    }

    // update for 6.1.0
    private void updateVersion41_6_1_0(RealmSchema schema) {
        // Adds msgSSN, drops eleven older columns wherever they are present, and adds four server
        // URL fields that get no starting value. It also sets both notification gaps to 3 * 60 =
        // 180 on every row.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema == null)
            return;


        if (!configuratorSchema.getFieldNames().contains("msgSSN"))
            configuratorSchema.addField("msgSSN", long.class);

        if (configuratorSchema.getFieldNames().contains("tcpServerHost"))
            configuratorSchema.removeField("tcpServerHost");


        if (configuratorSchema.getFieldNames().contains("tcpServerPort"))
            configuratorSchema.removeField("tcpServerPort");

        if (configuratorSchema.getFieldNames().contains("isServerSSL"))
            configuratorSchema.removeField("isServerSSL");

        if (configuratorSchema.getFieldNames().contains("serverHostname"))
            configuratorSchema.removeField("serverHostname");

        if (configuratorSchema.getFieldNames().contains("serverPort"))
            configuratorSchema.removeField("serverPort");

        if (configuratorSchema.getFieldNames().contains("s3BucketName"))
            configuratorSchema.removeField("s3BucketName");

        if (configuratorSchema.getFieldNames().contains("s3Endpoint"))
            configuratorSchema.removeField("s3Endpoint");

        if (configuratorSchema.getFieldNames().contains("awsAccessKey"))
            configuratorSchema.removeField("awsAccessKey");

        if (configuratorSchema.getFieldNames().contains("awsSecret"))
            configuratorSchema.removeField("awsSecret");

        if (configuratorSchema.getFieldNames().contains("inVehiclePostedSpeedIp"))
            configuratorSchema.removeField("inVehiclePostedSpeedIp");

        if (configuratorSchema.getFieldNames().contains("inVehiclePostedSpeedPort"))
            configuratorSchema.removeField("inVehiclePostedSpeedPort");


        if (!configuratorSchema.getFieldNames().contains("dataServerUrl"))
            configuratorSchema.addField("dataServerUrl", String.class);

        if (!configuratorSchema.getFieldNames().contains("dataServerUrl"))
            configuratorSchema.addField("dataServerUrl", String.class);

        if (!configuratorSchema.getFieldNames().contains("dataServerUrlFallback"))
            configuratorSchema.addField("dataServerUrlFallback", String.class);

        if (!configuratorSchema.getFieldNames().contains("logServerUrl"))
            configuratorSchema.addField("logServerUrl", String.class);

        if (!configuratorSchema.getFieldNames().contains("logServerUrlFallback"))
            configuratorSchema.addField("logServerUrlFallback", String.class);

        if (!configuratorSchema.getFieldNames().contains("criticalConditionMinNotificationGapInMinutes"))
            configuratorSchema.addField("criticalConditionMinNotificationGapInMinutes", int.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setInt("criticalConditionMinNotificationGapInMinutes", 3 * 60);
                }
            });

        if (!configuratorSchema.getFieldNames().contains("onOffDutyMinNotificationGapInMinutes"))
            configuratorSchema.addField("onOffDutyMinNotificationGapInMinutes", int.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setInt("onOffDutyMinNotificationGapInMinutes", 3 * 60);
                }
            });

        // Example: a stored "AWS" or "aws" becomes "AWSELB" because the comparison ignores case;
        // any other value, such as "custom", stays unchanged.
        if (configuratorSchema.getFieldNames().contains("awsCookieName")) {
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    if (dynamicRealmObject.getString("awsCookieName").equalsIgnoreCase("AWS")) {
                        dynamicRealmObject.setString("awsCookieName", "AWSELB");
                    }
                }
            });

        }
    }

    /**
     * Repeats the two additions of updateVersion35_5_7_0. When that step ran in the same chain,
     * both checks find the fields and nothing changes.
     */
    private void updateVersion42_6_1_5(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("useDriveSDK")) {
            configuratorSchema.addField("useDriveSDK", boolean.class);
        }
        if (!configuratorSchema.getFieldNames().contains("thresholdBetweenTripsMeters")) {
            configuratorSchema.addField("thresholdBetweenTripsMeters", long.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setLong("thresholdBetweenTripsMeters", 2000);
                }
            });
        }

    }

    /**
     * For each row whose extraBeaconUdids list reads as null, stores a new empty RealmList, so
     * code reading the list gets an empty list instead of null.
     */
    private void updateVersion43_6_2_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (configuratorSchema.getFieldNames().contains("extraBeaconUdids")) {
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    if (dynamicRealmObject.getList("extraBeaconUdids", String.class) == null) {
                        dynamicRealmObject.setList("extraBeaconUdids", new RealmList<>());
                    }

                }
            });
        }


    }

    /**
     * Adds deleteSjAdapterCookie, drops enableElbCookieParsing, and sets up the safe-journey
     * classes and link together with their addon flag.
     */
    private void updateVersion44_6_3_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("deleteSjAdapterCookie"))
            configuratorSchema.addField("deleteSjAdapterCookie", boolean.class);

        if (configuratorSchema.getFieldNames().contains("enableElbCookieParsing"))
            configuratorSchema.removeField("enableElbCookieParsing");


        if (!configuratorSchema.getFieldNames().contains("safeJourneyUi")) {
            // Creates the item class before the model class because the model's elements list
            // needs schema.get("SafeJourneyModelItem") to return an existing class.
            // FieldAttribute.REQUIRED makes the item's title, type, key, selection and isMandatory
            // fields non-nullable.
            if (!schema.contains("SafeJourneyModelItem")) {
                RealmObjectSchema safeJourneyObjectSchema = schema.create("SafeJourneyModelItem");
                safeJourneyObjectSchema
                        .addField("title", String.class, FieldAttribute.REQUIRED)
                        .addField("type", String.class, FieldAttribute.REQUIRED)
                        .addField("key", String.class, FieldAttribute.REQUIRED)
                        .addField("selection", String.class, FieldAttribute.REQUIRED)
                        .addField("isMandatory", boolean.class, FieldAttribute.REQUIRED)
                        .addRealmListField("options", String.class)
                        .addRealmListField("declineOptionsIndexes", Integer.class)
                        .addRealmListField("userSelectionIndexes", Integer.class)
                ;
            }
            // The schema.contains checks mean that a class created by an earlier run of this block
            // is reused rather than created a second time.
            if (!schema.contains("SafeJourneyModel")) {
                RealmObjectSchema safeJourneyUiSchema = schema.create("SafeJourneyModel");
                safeJourneyUiSchema
                        .addRealmListField("elements", schema.get("SafeJourneyModelItem"))
                        .addField("validTimeInMinutes", int.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                dynamicRealmObject.setInt("validTimeInMinutes", 15);
                            }
                        })
                ;
            }
            // Links each Configurator to a SafeJourneyModel object. Existing rows start with no
            // linked object, because addRealmObjectField sets no value.
            configuratorSchema.addRealmObjectField("safeJourneyUi", schema.get("SafeJourneyModel"));
        }
        if (!configuratorSchema.getFieldNames().contains("safeJourneyAddon")) {
            configuratorSchema.addField("safeJourneyAddon", boolean.class);
        }
    }

    // update for 6.4.0
    private void updateVersion45_6_4_0(RealmSchema schema) {
        // Repeats updateVersion44_6_3_0 line for line. When that step ran earlier in the chain,
        // both outer checks find the fields and this step changes nothing.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");


        if (!configuratorSchema.getFieldNames().contains("safeJourneyUi")) {
            if (!schema.contains("SafeJourneyModelItem")) {
                RealmObjectSchema safeJourneyObjectSchema = schema.create("SafeJourneyModelItem");
                safeJourneyObjectSchema
                        .addField("title", String.class, FieldAttribute.REQUIRED)
                        .addField("type", String.class, FieldAttribute.REQUIRED)
                        .addField("key", String.class, FieldAttribute.REQUIRED)
                        .addField("selection", String.class, FieldAttribute.REQUIRED)
                        .addField("isMandatory", boolean.class, FieldAttribute.REQUIRED)
                        .addRealmListField("options", String.class)
                        .addRealmListField("declineOptionsIndexes", Integer.class)
                        .addRealmListField("userSelectionIndexes", Integer.class)
                ;
            }
            if (!schema.contains("SafeJourneyModel")) {
                RealmObjectSchema safeJourneyUiSchema = schema.create("SafeJourneyModel");
                safeJourneyUiSchema
                        .addRealmListField("elements", schema.get("SafeJourneyModelItem"))
                        .addField("validTimeInMinutes", int.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                dynamicRealmObject.setInt("validTimeInMinutes", 15);
                            }
                        })
                ;
            }
            configuratorSchema.addRealmObjectField("safeJourneyUi", schema.get("SafeJourneyModel"));
        }
        if (!configuratorSchema.getFieldNames().contains("safeJourneyAddon")) {
            configuratorSchema.addField("safeJourneyAddon", boolean.class);
        }
    }


    // update for 6.4.2
    private void updateVersion46_6_4_2(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        // Stamps each existing row with System.currentTimeMillis() at migration time, so the
        // stored time marks when the migration ran, not when any data was last sent. Because the
        // clock is read again for each row, rows can differ by a few milliseconds.
        if (!configuratorSchema.getFieldNames().contains("lastTripDataSuccessfulSendTS"))
            configuratorSchema.addField("lastTripDataSuccessfulSendTS", long.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setLong("lastTripDataSuccessfulSendTS", System.currentTimeMillis());
                }
            });
    }


    // update for 6.4.6
    private void updateVersion47_6_4_6(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        // maxSpeedAccuracyForGrace starts at 4 on every existing row.
        if (!configuratorSchema.getFieldNames().contains("maxSpeedAccuracyForGrace"))
            configuratorSchema.addField("maxSpeedAccuracyForGrace", long.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setLong("maxSpeedAccuracyForGrace", 4L);
                }
            });
    }


    // update for 6.5.0
    private void updateVersion48_6_5_0(RealmSchema schema) {
        // The three addon flags are added without transforms and start false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("realTimeGpsAddon"))
            configuratorSchema.addField("realTimeGpsAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("dynamicAttributesAddon"))
            configuratorSchema.addField("dynamicAttributesAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("emergencyResponderDA"))
            configuratorSchema.addField("emergencyResponderDA", boolean.class);
    }


    // update for 6.6.0
    private void updateVersion49_6_6_0(RealmSchema schema) {
        // appRatingParticipating starts false, and the two rating thresholds start at 4 and 2.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("appRatingParticipating"))
            configuratorSchema.addField("appRatingParticipating", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("appRatingTripSummarySeenThreshold"))
            configuratorSchema.addField("appRatingTripSummarySeenThreshold", int.class).transform(configuratorObject -> configuratorObject.setInt("appRatingTripSummarySeenThreshold", 4));

        if (!configuratorSchema.getFieldNames().contains("appRatingBiTrendThreshold"))
            configuratorSchema.addField("appRatingBiTrendThreshold", int.class).transform(configuratorObject -> configuratorObject.setInt("appRatingBiTrendThreshold", 2));
    }


    // update for 6.7.0
    private void updateVersion50_6_7_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("dvirAddon"))
            configuratorSchema.addField("dvirAddon", boolean.class);

        // Fills dvirUi with the text of the asset dvirUi.json through
        // SystemUtils.readToStringFromAssetFolder. The asset is read again for each row, so every
        // row holds the same copy.
        if (!configuratorSchema.getFieldNames().contains("dvirUi"))
            configuratorSchema.addField("dvirUi", String.class).transform(configuratorObject -> configuratorObject.setString("dvirUi",SystemUtils.readToStringFromAssetFolder("dvirUi.json")));

    }


    // update for 6.7.2
    private void updateVersion51_6_7_2(RealmSchema schema) {
        // Adds activityDetectionMaxAgeInSeconds when missing; existing rows start at 0.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("activityDetectionMaxAgeInSeconds"))
            configuratorSchema.addField("activityDetectionMaxAgeInSeconds", long.class);
    }


    // update for 6.9.0
    private void updateVersion52_6_9_0(RealmSchema schema) {
        // Adds landmarkAddon when missing; existing rows start at false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("landmarkAddon"))
            configuratorSchema.addField("landmarkAddon", boolean.class);
    }


    // update for 7.0.0
    private void updateVersion53_7_0_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        // lastDutyState starts at -2 rather than 0. awakeRegionRadius starts at 0 here, and
        // updateVersion54_7_1_0 later raises that 0 to 100.
        if (!configuratorSchema.getFieldNames().contains("lastDutyState"))
            configuratorSchema.addField("lastDutyState", int.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setInt("lastDutyState", -2);
                }
            });

        if (!configuratorSchema.getFieldNames().contains("awakeRegionRadius"))
            configuratorSchema.addField("awakeRegionRadius", int.class);

        if (!configuratorSchema.getFieldNames().contains("enableSensorsInputPrint"))
            configuratorSchema.addField("enableSensorsInputPrint", boolean.class);
    }


    // update for 7.1.0
    private void updateVersion54_7_1_0(RealmSchema schema) {
        // Adds two gravity flags, moves coreParamsIndex into coreParamsID, and gives
        // awakeRegionRadius a non-zero starting value.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("useSensorsProcessorGravity"))
            configuratorSchema.addField("useSensorsProcessorGravity", boolean.class);
        if (!configuratorSchema.getFieldNames().contains("gravityCorrectorV2Enabled"))
            configuratorSchema.addField("gravityCorrectorV2Enabled", boolean.class);

        // The copy runs only when the old column exists and the new one does not. Example: a row
        // with coreParamsIndex 4 ends with coreParamsID 4.
        if (configuratorSchema.getFieldNames().contains("coreParamsIndex")
                && !configuratorSchema.getFieldNames().contains("coreParamsID")) {
            configuratorSchema.addField("coreParamsID", int.class);
            configuratorSchema.transform(configuratorObject -> {
                configuratorObject.setInt("coreParamsID", configuratorObject.getInt("coreParamsIndex"));
                configuratorSchema.removeField("coreParamsIndex");
            });
        }


        // Rows holding 0 get 100, and any other value stays. Example: 0 becomes 100 and 250 stays
        // 250. When the column is missing it is added and set to 100 on every row.
        if (configuratorSchema.getFieldNames().contains("awakeRegionRadius")) {
            configuratorSchema.transform(configuratorObject -> {
                if (configuratorObject.getInt("awakeRegionRadius") == 0)
                    configuratorObject.setInt("awakeRegionRadius", 100);
            });
        } else {
            configuratorSchema.addField("awakeRegionRadius", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("awakeRegionRadius", 100);
            });
        }
    }


    // update for 7.1.1
    private void updateVersion54_7_1_1(RealmSchema schema) {
        // Both map addon flags start false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("addonShowTripsOnMap"))
            configuratorSchema.addField("addonShowTripsOnMap", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("addonShowFleetLocation"))
            configuratorSchema.addField("addonShowFleetLocation", boolean.class);
    }

    // update for 7.1.3
    private void updateVersion56_7_1_3(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        // Overwrites protocolVersion with 7012 on every row, whatever value it held. If the column
        // is missing, it is not added.
        if (configuratorSchema.getFieldNames().contains("protocolVersion"))
            configuratorSchema.transform(configuratorObject -> configuratorObject.setInt("protocolVersion", 7012));
    }


    // update for 7.3.0
    private void updateVersion57_7_3_0(RealmSchema schema) {
        // Adds extremeEventsAddon when missing; existing rows start at false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("extremeEventsAddon"))
            configuratorSchema.addField("extremeEventsAddon", boolean.class);
    }


    /**
     * Seeds locationAccuracyThreshold with Integer.MAX_VALUE (2147483647), sets both rest-alert
     * durations to -1 rather than 0, leaves restAlertsAddon false, and stores an empty string in
     * privacyUrl instead of leaving it null.
     */
    private void updateVersion58_7_7_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("locationAccuracyThreshold")) {
            configuratorSchema.addField("locationAccuracyThreshold", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("locationAccuracyThreshold", Integer.MAX_VALUE);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("restAlertsAddon"))
            configuratorSchema.addField("restAlertsAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("restAlertLimitInMin")) {
            configuratorSchema.addField("restAlertLimitInMin", long.class).transform(configuratorObject -> {
                configuratorObject.setLong("restAlertLimitInMin", -1);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("restAlertGraceInMin")) {
            configuratorSchema.addField("restAlertGraceInMin", long.class).transform(configuratorObject -> {
                configuratorObject.setLong("restAlertGraceInMin", -1);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("privacyUrl")) {
            configuratorSchema.addField("privacyUrl", String.class).transform(configuratorObject -> {
                configuratorObject.setString("privacyUrl", "");
            });
        }
    }


    /**
     * Repeats the privacy and rest-alert additions of updateVersion58_7_7_0 in a different order.
     * Each check skips a field that the previous step already added.
     */
    private void updateVersion59_7_7_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("privacyUrl")) {
            configuratorSchema.addField("privacyUrl", String.class).transform(configuratorObject -> {
                configuratorObject.setString("privacyUrl", "");
            });
        }

        if (!configuratorSchema.getFieldNames().contains("restAlertsAddon"))
            configuratorSchema.addField("restAlertsAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("restAlertLimitInMin")) {
            configuratorSchema.addField("restAlertLimitInMin", long.class).transform(configuratorObject -> {
                configuratorObject.setLong("restAlertLimitInMin", -1);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("restAlertGraceInMin")) {
            configuratorSchema.addField("restAlertGraceInMin", long.class).transform(configuratorObject -> {
                configuratorObject.setLong("restAlertGraceInMin", -1);
            });
        }
    }


    /**
     * showMyRankingWidget starts true on every existing row.
     */
    private void updateVersion60_7_7_2(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("showMyRankingWidget"))
            configuratorSchema.addField("showMyRankingWidget", boolean.class).transform(configuratorObject -> {
                configuratorObject.setBoolean("showMyRankingWidget", true);
            });
    }

    // update for 7.9.0
    private void updateVersion61_7_9_0(RealmSchema schema) {
        // Seeds the speeding transition gap with 15000 and the landmark flag with true, then
        // creates the TosPendingBundle class if needed and links it from Configurator.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("checkYourSpeedToSpeedingTransitionTimeGapInMillis")) {
            configuratorSchema.addField("checkYourSpeedToSpeedingTransitionTimeGapInMillis", long.class).transform(configuratorObject -> {
                configuratorObject.setLong("checkYourSpeedToSpeedingTransitionTimeGapInMillis", 15000);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("doesLandMarkCancelsPostedSpeed")) {
            configuratorSchema.addField("doesLandMarkCancelsPostedSpeed", boolean.class).transform(configuratorObject -> {
                configuratorObject.setBoolean("doesLandMarkCancelsPostedSpeed", true);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("tosPendingBundle")) {

            // Creates TosPendingBundle with a required long tapTimestamp and a required int tosId.
            // It is created only when absent, and the class must exist before the link field below
            // can refer to it.
            if (!schema.contains("TosPendingBundle")) {
                RealmObjectSchema tosPendingBundleObjectSchema = schema.create("TosPendingBundle");
                tosPendingBundleObjectSchema
                        .addField("tapTimestamp", long.class, FieldAttribute.REQUIRED).transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                dynamicRealmObject.setLong("tapTimestamp", -1);
                            }
                        })
                        .addField("tosId", int.class, FieldAttribute.REQUIRED).transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                dynamicRealmObject.setInt("tosId", -1);
                            }
                        });
            }

            // Existing Configurator rows start with no linked TosPendingBundle.
            configuratorSchema.addRealmObjectField("tosPendingBundle", schema.get("TosPendingBundle"));
        }
    }


    // update for 8.0.0
    private void updateVersion62_8_0_0(RealmSchema schema) {
        // Adds showNewUiSwitch; updateVersion63_8_1_0 removes it, so a chain that passes through
        // both steps ends without the column.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("showNewUiSwitch"))
            configuratorSchema.addField("showNewUiSwitch", boolean.class);
    }


    // update for 8.1.0
    private void updateVersion63_8_1_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        // Sets false explicitly, which is the same as the default for a new boolean column.
        if (!configuratorSchema.getFieldNames().contains("beaconDemoModeEnabled"))
            configuratorSchema.addField("beaconDemoModeEnabled", boolean.class).transform(configuratorObject -> {
                configuratorObject.setBoolean("beaconDemoModeEnabled", false);
            });

        if (configuratorSchema.getFieldNames().contains("showNewUiSwitch"))
            configuratorSchema.removeField("showNewUiSwitch");

        if (!configuratorSchema.getFieldNames().contains("shouldShowLaneHandlingInUi"))
            configuratorSchema.addField("shouldShowLaneHandlingInUi", boolean.class);
    }


    // update for 8.2.0
    private void updateVersion64_8_2_0(RealmSchema schema) {
        // ivpsRedEventThreshold starts at 0, and updateVersion65_8_2_1 then turns that 0 into -1.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("ivpsRedEventThreshold"))
            configuratorSchema.addField("ivpsRedEventThreshold", int.class);

        if (!configuratorSchema.getFieldNames().contains("speedGranularityEnabled"))
            configuratorSchema.addField("speedGranularityEnabled", boolean.class);
    }


    // update for 8.2.1
    private void updateVersion65_8_2_1(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        // Rewrites 0 to -1 on each row and leaves other values alone. Example: 0 becomes -1 and 5
        // stays 5. A stored 0 cannot be told apart from the untouched default, so both become -1.
        if (configuratorSchema.getFieldNames().contains("ivpsRedEventThreshold")) {
            configuratorSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    if (dynamicRealmObject.getInt("ivpsRedEventThreshold") == 0)
                        dynamicRealmObject.setInt("ivpsRedEventThreshold", -1);
                }
            });
        }
    }


    // update for 8.7.0
    private void updateVersion66_8_7_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("isDigitalEdgeUser"))
            configuratorSchema.addField("isDigitalEdgeUser", boolean.class);
    }


    // update for 9.0.0
    private void updateVersion68_9_0_0(RealmSchema schema) {
        // Stores DriverAssociationType.Manual.ordinal(), which ties saved rows to the declaration
        // order of that enum.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("driverAssociationType"))
            configuratorSchema.addField("driverAssociationType", int.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject dynamicRealmObject) {
                    dynamicRealmObject.setInt("driverAssociationType", DriverAssociationType.Manual.ordinal());
                }
            });
    }


    // update for 9.1.0
    private void updateVersion69_9_1_0(RealmSchema schema) {
        // Drops verbalNotifications, moves the old boolean soundEffects into the int
        // soundEffectsState, and adds useEnGbAuFullSymbol, which starts false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema.getFieldNames().contains("verbalNotifications")) {
            configuratorSchema.removeField("verbalNotifications");
        }

        if (!configuratorSchema.getFieldNames().contains("soundEffectsState")) {
            configuratorSchema.addField("soundEffectsState", int.class);
            // Example: soundEffects true gives SoundEffectsState.On's type id, and false gives
            // Off's type id. A schema without soundEffects gets On's id on every row.
            configuratorSchema.transform(configuratorObject -> {
                if (configuratorSchema.getFieldNames().contains("soundEffects")) {
                    configuratorObject.setInt("soundEffectsState", configuratorObject.getBoolean("soundEffects") ? SoundEffectsState.On.getTypeId() : SoundEffectsState.Off.getTypeId());
                    configuratorSchema.removeField("soundEffects");
                } else
                    configuratorObject.setInt("soundEffectsState", SoundEffectsState.On.getTypeId());
            });
        }

        if(!configuratorSchema.getFieldNames().contains("useEnGbAuFullSymbol"))
            configuratorSchema.addField("useEnGbAuFullSymbol", boolean.class);
    }


    // update for 9.2.0
    private void updateVersion70_9_2_0(RealmSchema schema) {
        // Adds isRtaNeeded when missing; existing rows start at false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("isRtaNeeded"))
            configuratorSchema.addField("isRtaNeeded", boolean.class);
    }


    // update for 9.3.0
    private void updateVersion71_9_3_0(RealmSchema schema) {
        // Adds removeBeepsAddon when missing; existing rows start at false.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("removeBeepsAddon"))
            configuratorSchema.addField("removeBeepsAddon", boolean.class);
    }


    // update for 9.5.0
    private void updateVersion72_9_5_0(RealmSchema schema) {
        // Adds featureDebug as an int that starts at 0.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("featureDebug"))
            configuratorSchema.addField("featureDebug", int.class);
    }


    // update for 9.6.0
    private void updateVersion73_9_6_0(RealmSchema schema) {
        // The three cradle state flags start false, and cradleNotificationReminderEnabled starts
        // true on every existing row.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("wasCradleInformativePopupShown"))
            configuratorSchema.addField("wasCradleInformativePopupShown", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("isCradleCalibrated"))
            configuratorSchema.addField("isCradleCalibrated", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("isCradleCalibrationEnabled"))
            configuratorSchema.addField("isCradleCalibrationEnabled", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("cradleNotificationReminderEnabled"))
            configuratorSchema.addField("cradleNotificationReminderEnabled", boolean.class).transform(configuratorObject -> {
                configuratorObject.setBoolean("cradleNotificationReminderEnabled", true);
            });
    }


    // update for 9.7.0
    private void updateVersion74_9_7_0(RealmSchema schema) {
        // isAutoTripRecording starts false, and tripAutoRecordingLimitInMinutes starts at 999.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("isAutoTripRecording"))
            configuratorSchema.addField("isAutoTripRecording", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("tripAutoRecordingLimitInMinutes"))
            configuratorSchema.addField("tripAutoRecordingLimitInMinutes", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("tripAutoRecordingLimitInMinutes", 999);
            });
    }


    // update for 9.8.0
    private void updateVersion75_9_8_0(RealmSchema schema) {
        // Adds a support flag, an overlay flag and a phone-number string. The string gets no
        // starting value, and updateVersion80_10_4_0 later removes isWhatsappSupportEnabled.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("isWhatsappSupportEnabled"))
            configuratorSchema.addField("isWhatsappSupportEnabled", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("overlayAddonEnabled"))
            configuratorSchema.addField("overlayAddonEnabled", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("whatsappSupportPhoneNumber"))
            configuratorSchema.addField("whatsappSupportPhoneNumber", String.class);
    }

    // update for 9.9.0
    private void updateVersion76_9_9_0(RealmSchema schema) {
        // soundEffectsStatePrevious starts at On's type id. The yellow and red safety thresholds
        // start at 20 and 50.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("soundEffectsStatePrevious"))
            configuratorSchema.addField("soundEffectsStatePrevious", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("soundEffectsStatePrevious", SoundEffectsState.On.getTypeId());
            });

        if (!configuratorSchema.getFieldNames().contains("yellowSafetyThreshold"))
            configuratorSchema.addField("yellowSafetyThreshold", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("yellowSafetyThreshold", 20);
            });

        if (!configuratorSchema.getFieldNames().contains("redSafetyThreshold"))
            configuratorSchema.addField("redSafetyThreshold", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("redSafetyThreshold", 50);
            });
    }


    // update for 10.0.0
    private void updateVersion77_10_0_0(RealmSchema schema) {
        // Adds five idling fields: the session number and the periodic notification time start at
        // 0, the mode starts at IdlingModeState.Disabled's type id, the grace duration at 120, and
        // the post-trip maximum at 5 * 60 = 300.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("idlingSessionNumber"))
            configuratorSchema.addField("idlingSessionNumber", int.class);

        if (!configuratorSchema.getFieldNames().contains("idlingMode"))
            configuratorSchema.addField("idlingMode", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("idlingMode", IdlingModeState.Disabled.getTypeId());
            });

        if (!configuratorSchema.getFieldNames().contains("idlingGraceDuration"))
            configuratorSchema.addField("idlingGraceDuration", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("idlingGraceDuration", 120);
            });

        if (!configuratorSchema.getFieldNames().contains("postTripIdlingMaxTime"))
            configuratorSchema.addField("postTripIdlingMaxTime", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("postTripIdlingMaxTime", 5 * 60);
            });

        if (!configuratorSchema.getFieldNames().contains("idlingDetectionPeriodicNotificationTime"))
            configuratorSchema.addField("idlingDetectionPeriodicNotificationTime", int.class);

        // Checks the name both with and without a trailing space. Each removeField matches only
        // the exact name, so whichever of the two columns exists is dropped.
        if (configuratorSchema.getFieldNames().contains("shouldSendAppKillDuringTripMessage "))
            configuratorSchema.removeField("shouldSendAppKillDuringTripMessage ");

        if (configuratorSchema.getFieldNames().contains("shouldSendAppKillDuringTripMessage"))
            configuratorSchema.removeField("shouldSendAppKillDuringTripMessage");
    }

    /**
     * Adds two flags that start false and two fields that record earlier switch states. The last
     * two copy columns that updateVersion29 and updateVersion13 added, so those columns must exist
     * by this point.
     */
    private void updateVersion78_10_1_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("shouldShowVideoEvents"))
            configuratorSchema.addField("shouldShowVideoEvents", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("liveCoachingAddon"))
            configuratorSchema.addField("liveCoachingAddon", boolean.class);

        if (!configuratorSchema.getFieldNames().contains("wasSchedulerEnabled")) {
            configuratorSchema.addField("wasSchedulerEnabled", boolean.class).transform(dynamicRealmObject -> {
                // Example: a row with dutyStateSchedulerSwitchEnabled true starts with
                // wasSchedulerEnabled true; the sound flag below is copied the same way from
                // isStartTripSoundNotification.
                dynamicRealmObject.setBoolean("wasSchedulerEnabled", dynamicRealmObject.getBoolean("dutyStateSchedulerSwitchEnabled"));
            });
        }

        if (!configuratorSchema.getFieldNames().contains("wasTripStartSoundNotificationEnabled")) {
            configuratorSchema.addField("wasTripStartSoundNotificationEnabled", boolean.class).transform(dynamicRealmObject -> {
                dynamicRealmObject.setBoolean("wasTripStartSoundNotificationEnabled", dynamicRealmObject.getBoolean("isStartTripSoundNotification"));
            });
        }
    }

    /**
     * Both geofence and live-fleet flags start false when they are added.
     */
    private void updateVersion79_10_2_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("geofenceSettingsSwitchEnforcer")) {
            configuratorSchema.addField("geofenceSettingsSwitchEnforcer", boolean.class);
        }
        if (!configuratorSchema.getFieldNames().contains("liveFleetForDriverAddon")) {
            configuratorSchema.addField("liveFleetForDriverAddon", boolean.class);
        }
    }

    //update for 10.4.0
    private void updateVersion80_10_4_0(RealmSchema schema) {
        // collisionReportConfig starts at CollisionReportConfigEnum.OnlyCollisionAlert's type id,
        // collisionDetectionEnable starts true, and minConfidenceForCollisionAlert starts at 20.
        // The WhatsApp support flag from updateVersion75_9_8_0 is dropped.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("collisionReportConfig")){
            configuratorSchema.addField("collisionReportConfig", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("collisionReportConfig", CollisionReportConfigEnum.OnlyCollisionAlert.getTypeId());

            });
        }

        if (configuratorSchema.getFieldNames().contains("isWhatsappSupportEnabled"))
            configuratorSchema.removeField("isWhatsappSupportEnabled");

        if (!configuratorSchema.getFieldNames().contains("collisionDetectionEnable")){
            configuratorSchema.addField("collisionDetectionEnable", boolean.class).transform(configuratorObject -> {
                configuratorObject.setBoolean("collisionDetectionEnable", true);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("minConfidenceForCollisionAlert")){
            configuratorSchema.addField("minConfidenceForCollisionAlert", int.class).transform(configuratorObject -> {
                configuratorObject.setInt("minConfidenceForCollisionAlert", 20);
            });
        }
    }

    /**
     * The three drawer, silent-mode and movement-sound flags start false when they are added.
     */
    private void updateVersion81_10_5_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (!configuratorSchema.getFieldNames().contains("shouldPresentDutyModeSelectorDrawer")){
            configuratorSchema.addField("shouldPresentDutyModeSelectorDrawer", boolean.class);
        }
        if (!configuratorSchema.getFieldNames().contains("silentModeAddon")){
            configuratorSchema.addField("silentModeAddon", boolean.class);
        }
        if (!configuratorSchema.getFieldNames().contains("playSoundWithDeviceMovementEvent")){
            configuratorSchema.addField("playSoundWithDeviceMovementEvent", boolean.class);
        }
    }

    /**
     * Seeds the collision trigger threshold, minimum confidence and minimum severity with 7.0,
     * 20.0 and 5.0. The FCM token starts as an empty string instead of null, and the readiness
     * flag starts false.
     */
    private void updateVersion82_11_0_0(RealmSchema schema) {
        RealmObjectSchema configuratorSchema = schema.get("Configurator");

        if (!configuratorSchema.getFieldNames().contains("collisionDetectionTriggerThreshold")) {
            configuratorSchema.addField("collisionDetectionTriggerThreshold", double.class).transform(configuratorObject -> {
                configuratorObject.setDouble("collisionDetectionTriggerThreshold", 7.0);
            });
        }
        if (!configuratorSchema.getFieldNames().contains("collisionDetectionMinimumConfidence")) {
            configuratorSchema.addField("collisionDetectionMinimumConfidence", double.class).transform(configuratorObject -> {
                configuratorObject.setDouble("collisionDetectionMinimumConfidence", 20d);
            });
        }
        if (!configuratorSchema.getFieldNames().contains("collisionDetectionMinimumSeverity")) {
            configuratorSchema.addField("collisionDetectionMinimumSeverity", double.class).transform(configuratorObject -> {
                configuratorObject.setDouble("collisionDetectionMinimumSeverity", 5d);
            });
        }

        if (!configuratorSchema.getFieldNames().contains("currentRegisteredFcmToken")) {
            configuratorSchema.addField("currentRegisteredFcmToken", String.class).transform(configuratorObject -> {
                configuratorObject.setString("currentRegisteredFcmToken", "");
            });
        }

        if (!configuratorSchema.getFieldNames().contains("readyForFcmRegistration")) {
            configuratorSchema.addField("readyForFcmRegistration", boolean.class);
        }
    }

    // update for 11.1.0
    private void updateVersion83_11_1_0(RealmSchema schema) {
        // Returns early when the schema has no Configurator class, because every call below needs
        // a non-null schema.
        RealmObjectSchema configuratorSchema = schema.get("Configurator");
        if (configuratorSchema == null) {
            return;
        }

        // Each call passes the field name, its class and a starting value of the matching boxed
        // type. The generic parameter makes a mismatched pair, such as int.class with 2.0, fail to
        // compile.
        addFieldWithCheck(
                configuratorSchema,
                "canRequestLog",
                boolean.class,
                false
        );

        addFieldWithCheck(
                configuratorSchema,
                "gpsConfidenceThreshold",
                int.class,
                -1
        );

        addFieldWithCheck(
                configuratorSchema,
                "detectOOPUsingAccelerometerOnly",
                boolean.class,
                false
        );

        addFieldWithCheck(
                configuratorSchema,
                "experimentalFeatures",
                boolean.class,
                false
        );

        addFieldWithCheck(
                configuratorSchema,
                "enableVehicleVerifier",
                boolean.class,
                true
        );

        addFieldWithCheck(
                configuratorSchema,
                "beaconScanningDistance",
                int.class,
                2
        );

        addFieldWithCheck(
                configuratorSchema,
                "beaconSeenSecondsVerifier",
                int.class,
                30
        );

        // Both beacon timing fields are longs, so their defaults carry the L suffix to match
        // long.class and T resolves to Long.
        addFieldWithCheck(
                configuratorSchema,
                "wakeOnBeaconDetectionScanIntervalMS",
                long.class,
                300000L
        );

        addFieldWithCheck(
                configuratorSchema,
                "readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS",
                long.class,
                30000L
        );

        addFieldWithCheck(
                configuratorSchema,
                "repeatLogsPeriod",
                long.class,
                0L
        );

        addFieldWithCheck(
                configuratorSchema,
                "sjAdapterTimeout",
                long.class,
                30L
        );

        addFieldWithCheck(
                configuratorSchema,
                "secondarySjAdapterTimeout",
                long.class,
                30L
        );

        // The four adapter URL strings start as empty strings instead of null.
        addFieldWithCheck(
                configuratorSchema,
                "sjAdapterFallbackUrl",
                String.class,
                ""
        );

        addFieldWithCheck(
                configuratorSchema,
                "sjAdapterUrl",
                String.class,
                ""
        );
        addFieldWithCheck(
                configuratorSchema,
                "secondarySjAdapterUrl",
                String.class,
                ""
        );

        addFieldWithCheck(
                configuratorSchema,
                "secondarySjAdapterFallbackUrl",
                String.class,
                ""
        );

        addFieldWithCheck(
                configuratorSchema,
                "noBeaconAfterXSeconds",
                long.class,
                0L
        );

        addFieldWithCheck(
                configuratorSchema,
                "autoCradleSpeedThresholdKmh",
                double.class,
                3d
        );

        addFieldWithCheck(
                configuratorSchema,
                "autoCradleLowSpeedDuration",
                double.class,
                16d
        );

        // 0.2 is already a double literal, so it needs no d suffix to match double.class.
        addFieldWithCheck(
                configuratorSchema,
                "autoCradleMinDistanceKm",
                double.class,
                0.2
        );

        addFieldWithCheck(
                configuratorSchema,
                "autoCradleVectorsRequired",
                int.class,
                5
        );

        addFieldWithCheck(
                configuratorSchema,
                "autoCradleVectorMaxAngleDeg",
                double.class,
                7d
        );

        addFieldWithCheck(
                configuratorSchema,
                "autoCradleTrimSeconds",
                double.class,
                3d
        );

        addFieldWithCheck(
                configuratorSchema,
                "minSpeedForDistanceCalc",
                double.class,
                5d
        );

    }

    // Adds the field and fills it with the default value only when the field is missing
    private <T> void addFieldWithCheck(
            RealmObjectSchema objectSchema,
            String fieldName,
            Class<T> fieldType,
            T defaultValue) {
        // The contains check makes the helper idempotent: running it on a schema that already has
        // fieldName neither adds the field nor overwrites stored values.
        if (!objectSchema.getFieldNames().contains(fieldName)) {
            // set takes the default as an Object and writes it into each existing row. Example:
            // "beaconScanningDistance", int.class and 2 add an int column and store 2 in every
            // row.
            objectSchema.addField(fieldName, fieldType).transform(object -> object.set(fieldName, defaultValue));
        }
    }

    /**
     * Two migrators are equal when they share a class and initialVersion. Since initialVersion is
     * fixed at 1337 and never reassigned here, any two ConfiguratorDBMigrator instances compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfiguratorDBMigrator that = (ConfiguratorDBMigrator) o;

        return initialVersion == that.initialVersion;
    }

    /**
     * Returns the same fixed initialVersion for every instance, which keeps the hash consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        return initialVersion;
    }

    /**
     * A constant int that equals and hashCode read. It does not take part in choosing which
     * migration steps run.
     */
    private int initialVersion = 1337;
}
