/*
 * Builds a fixed table of named configuration parameters, each placed at a byte offset with a
 * type, a width and a validator, and answers lookups by name or by offset. The constructor fills
 * the name map through the typed add helpers, which all end in addParameter, and only then derives
 * the offset-to-name map from it in one pass. Nothing outside the constructor adds entries, so
 * both maps stay in step for the life of the object. Callers use getInfo or getInfoByAddress to
 * find where a value sits and how wide it is, and validateValue to check a textual value against
 * that parameter's validator.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.response;

import com.elrelia.mobile.asimov.v5.parameters.UShort;
import com.elrelia.mobile.asimov.v5.support.validators.ParameterValidator;
import com.elrelia.mobile.asimov.v5.support.validators.ParametersRangeValidator;
import com.elrelia.mobile.asimov.v5.support.validators.SimpleValidator;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"UnusedReturnValue", "SameParameterValue"})
public class ParametersMapper {

    // Primary table keyed by parameter name; a second add under the same name replaces the earlier
    // entry.
    private Map<String, ParameterInfo> nameToInfoMapper;
    // Reverse index from offset to name, filled only by the loop at the end of the constructor.
    private Map<Integer, String> offsetToNameMapper;

    // The typed helpers fix the width per type: byte 1, short and unsigned short 2, int 4; boolean
    // is 1, and strings take the width the caller gives.
    private void addByteParameter(String name, int addOffset, byte min, byte max) {
        addParameter(name, addOffset, Byte.class, 1, new ParametersRangeValidator(min, max));
    }

    private void addIntParameter(String name, int addOffset, int min, int max) {
        addParameter(name, addOffset, Integer.class, 4, new ParametersRangeValidator(min, max));
    }

    private void addShortParameter(String name, int addOffset, short min, short max) {
        addParameter(name, addOffset, Short.class, 2, new ParametersRangeValidator(min, max));
    }

    // Unsigned shorts are stored as UShort with an int range, since values up to 65535 do not fit
    // in a Java short.
    private void addUShortParameter(String name, int addOffset, int min, int max) {
        addParameter(name, addOffset, UShort.class, 2, new ParametersRangeValidator(min, max));
    }

    // The two-argument forms default the range to the whole span of the type, for example -128 to
    // 127 for a byte.
    private void addByteParameter(String name, int offset) {
        addByteParameter(name, offset, Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    private void addIntParameter(String name, int offset) {
        addIntParameter(name, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    private void addShortParameter(String name, int offset) {
        addShortParameter(name, offset, Short.MIN_VALUE, Short.MAX_VALUE);
    }

    private void addUShortParameter(String name, int offset) {
        addUShortParameter(name, offset, 0, 65535);
    }

    public ParametersMapper() {

        // Both maps must exist before any add call, since addParameter writes to nameToInfoMapper
        // directly.
        nameToInfoMapper = new HashMap<>();
        offsetToNameMapper = new HashMap<>();

        // Init
        addUShortParameter("sessionNumber", 4);
        // Offsets here follow on from the previous entry's offset plus width: sessionNumber at 4
        // takes 2 bytes, so sessionTimeout starts at 6, its 1 byte puts supportEmail at 7, and 7
        // plus 100 puts protocolVersion at 107. Bytes 237 to 499, after minLogLevel, are left
        // unassigned.
        addByteParameter("sessionTimeout", 6);
        addStringParameter("supportEmail", 7, 100);
        addUShortParameter("protocolVersion", 107);
        addStringParameter("OSVersion", 109, 20);
        addStringParameter("hardwareType", 129, 50);
        addStringParameter("asimovVersion", 179, 15);
        addUShortParameter("reconnectInterval", 194);
        addUShortParameter("resolutionWidth", 196);
        addUShortParameter("resolutionHeight", 198);
        addStringParameter("accelerometerType", 200, 35);
        // Log levels
        addUShortParameter("minLogLevel", 235);

        // Connectivity parameters
        addStringParameter("serverHostname", 500, 100);
        addUShortParameter("serverPort", 600);
        addStringParameter("facadeUrl", 602, 200);

        // Main settings
        addUShortParameter("profileVersion", 1000);

        // Events settings
        addByteParameter("speedAlert", 1002);
        addByteParameter("speedGap", 1003);
        addByteParameter("scoresYellowThreshold", 1004);
        addByteParameter("scoresRedThreshold", 1005);
        addByteParameter("greenEventsEnabled", 1006);

        addUShortParameter("scoreReduce", 1007);
        addUShortParameter("scoreSpeedIncrement", 1009);

        addUShortParameter("gpsTrackingInterval", 1011);
        addBooleanParameter("vspRecoverReset", 1013);

        addByteParameter("safeSpeedGap", 1014);
        addByteParameter("timeToOpenSpeedEvent", 1015);

        // Posted speed
        addBooleanParameter("postedSpeedEnabled", 1034);
        addUShortParameter("postedSpeedSGNormalRate", 1035);
        addUShortParameter("postedSpeedSGFastRate", 1037);
        addUShortParameter("postedSpeedGMRate", 1039);
        addByteParameter("postedSpeedMinSpeedThreshold", 1041);

        // Accelerometer Advanced Settings
        addByteParameter("abnormalSpeedLimit", 1500);
        addUShortParameter("dynGravityLimitStatic", 1501);
        addByteParameter("accelerationSensitivityFactor", 1507);
        addByteParameter("minSpeedForDistance", 1508);
        addUShortParameter("dynGravityLimitMin", 1509);
        addUShortParameter("dynGravityLimitMax", 1511);
        addByteParameter("dynGravitySpeedMax", 1513);
        addUShortParameter("numEventsForCalibration", 1514);

        // GPS Filter
        addByteParameter("distanceGpsReceptionFilter", 1516);
        addUShortParameter("distanceGpsReceptionFilterMinDuration", 1517);

        // Accelerometer Advanced Features
        addUShortParameter("returnToCradleAlpha", 1519);
        addIntParameter("returnToCradleMinTimeResetG", 1521);

        // Vibration
        addIntParameter("vibrationLoggingInterval", 1528);

        // Idling
        addBooleanParameter("idlingDetectionEnabled", 1532);
        addByteParameter("idlingDetectionMode", 1533);
        // idling - events thresholds
        addBooleanParameter("acclrSpecsForHeavyVehicle", 1534);
        addBooleanParameter("acclrSpecsConfigurable", 1535);
        addIntParameter("acclrSpecsEngineOffThreshold", 1536);
        addIntParameter("acclrSpecsIdlingThreshold", 1540);
        // idling - blindness
        addUShortParameter("acclrSpecsMethodId", 1544);

        // Driver Settings
        addBooleanParameter("blindProfile", 2002);
        addByteParameter("eventDisplayDuration", 2003);
        addByteParameter("timeTillTripInfo", 2004);
        addBooleanParameter("distractedDriving", 2005);
        addBooleanParameter("hideStatusBarDuringDistractedDriving", 2006);
        addBooleanParameter("activateDistractedDrivingForUnmanagedTrip", 2007);
        addBooleanParameter("prefVerbalNotifications", 2008);
        addBooleanParameter("prefSoundNotifications", 2009);
        addBooleanParameter("prefBackgroundPopups", 2010);
        addBooleanParameter("allowIncomingCallsDuringDistractedDriving", 2011);
        // Strings reserve a fixed byte width, here 8, so 2012 plus 8 places the next entry at
        // 2020.
        addStringParameter("emergencyCallPhoneNumber", 2012, 8);
        addStringParameter("incomingCallAutoReplyMessage", 2020, 140);
        addStringParameter("incomingSMSAutoReplyMessage", 2160, 140);

        // Events threshold
        addShortParameter("idlingStartShowThreshold", 2300);
        addByteParameter("incomingCallPolicy", 2302);

        // GF5 Settings - Detection mechanism:
        addByteParameter("TmRailwayDetectionConsecutiveTests", 2501);
        addBooleanParameter("TmRailwayDetectionEnabled", 2500);
        // GF5 Settings - Force no in vehicle:
        addBooleanParameter("TmStartTripForceNoOopEnabled", 2502);
        addShortParameter("TmStartTripForceNoOopDurationInSec", 2503);
        // GF5 Settings - Force no walking:
        addBooleanParameter("TmStartTripForceNoWalkingEnabled", 2505);
        addShortParameter("TmStartTripForceNoWalkingDurationInSec", 2506);
        // GF5 Settings - End trip on out of vehicle:
        addBooleanParameter("TmEndTripOnOopEnabled", 2508);
        addShortParameter("TmEndTripOnOopTestDurationInSec", 2509);
        addByteParameter("TmEndTripOnOopTestDurationInPercentage", 2511);
        // GF5 Settings - End trip on walking:
        addBooleanParameter("TmEndTripOnWalkingEnabled", 2512);
        addShortParameter("TmEndTripOnWalkingTestDurationInSec", 2513);
        addByteParameter("TmEndTripOnWalkingTestDurationInPercentage", 2515);
        addBooleanParameter("TmEnableSignificantLocationChangeOptimization", 2516);

        // Posted Speed Parameters
        addBooleanParameter("PsEnablePostedSpeed", 2570);
        addByteParameter("PsMinimumSpeedForQuery", 2571);
        addUShortParameter("PsMessageRepetitionFrequency", 2572);
        addUShortParameter("PsQueryFrequency", 2574);
        addByteParameter("PsDecelerationDeltaForQuery", 2576);
        addUShortParameter("PsEventRegistrationGracePeriod", 2577);

        // Posted Speed FS Grace Period
        addUShortParameter("FsEventRegistrationGracePeriod", 2579);

        // PS Server Parameters
        addStringParameter("PsIpAddress", 2585, 20);
        addUShortParameter("PsPortNumber", 2605);

        // PS Misc Parameters
        addByteParameter("PsFlashingRedTimer", 2581);
        addUShortParameter("PsQueryTimeout", 2582);
        addByteParameter("PsHighwaySpeedThreshold", 2584);

        // Beacon Parameters
        addShortParameter("BeaconStartTripSignalStrength", 2620);
        addShortParameter("BeaconEndTripSignalStrength", 2622);

        // features debug verbus parameters
        addIntParameter("featuresDebugVerbusControl1", 2640);
        addIntParameter("featuresDebugVerbusControl2", 2644);

        // sensors parameters
        addBooleanParameter("enabledSensors", 2648);
        addIntParameter("accelQueryFrequency", 2649);

        // vehicle classifier
        addIntParameter("isMotorcycle", 2653);
        addIntParameter("coreParamsID", 2657);
        addIntParameter("useSensorsProcessorGravity", 2661);
        addIntParameter("gravityCorrectorV2Enabled", 2665);

        // Runs after every add so the reverse map sees all entries; if two names shared an offset,
        // which one it kept would depend on HashMap iteration order.
        for (Map.Entry<String, ParameterInfo> infoEntry : nameToInfoMapper.entrySet()) {
            offsetToNameMapper.put(infoEntry.getValue().getOffset(), infoEntry.getKey());
        }
    }

    private void addBooleanParameter(String name, int addOffset) {
        addParameter(name, addOffset, Boolean.class, 1, SimpleValidator.ALWAYS_ALLOW);
    }

    // The int width is cast to short for storage; every width passed in the constructor is at most
    // 200, well inside the short range.
    private void addParameter(String name, int addOffset, Class<?> addType, int addSize, ParameterValidator validator) {

        nameToInfoMapper.put(name, new ParameterInfo(addOffset, addType, (short) addSize, validator));

    }

    private void addStringParameter(String name, int addOffset, int addSize) {

        addParameter(name, addOffset, String.class, addSize, SimpleValidator.ALWAYS_ALLOW);

    }

    // Returns the stored instance itself, or null for an unknown name.
    public ParameterInfo getInfo(String name) {
        return nameToInfoMapper.get(name);
    }

    // For an unknown offset the first get yields null and HashMap.get(null) then also yields null,
    // so the result is null; an offset inside a multi-byte field, such as 5 within sessionNumber,
    // is not matched.
    public ParameterInfo getInfoByAddress(int offset) {
        try {
            String name = offsetToNameMapper.get(offset);
            return nameToInfoMapper.get(name);
        } catch (Exception e) {
            return null;
        }
    }

    // Matches only a parameter's starting offset and returns null otherwise.
    public String getNameByAddress(int address) {
        return offsetToNameMapper.get(address);
    }

    // The returned names follow HashMap iteration order, not the order of declaration or of
    // offsets.
    public String[] getNames() {

        return nameToInfoMapper.keySet().toArray(new String[nameToInfoMapper.size()]);

    }

    // Offsets come back in HashMap order, not sorted by address.
    public Integer[] getOffsets() {

        return offsetToNameMapper.keySet().toArray(new Integer[offsetToNameMapper.size()]);

    }

    // Returns true if the value is valid; unknown parameters are treated as invalid.
    public boolean validateValue(String name, String value) {

        // The containsKey check keeps an unknown name from reaching the validator call below on a
        // null entry.
        if (!nameToInfoMapper.containsKey(name)) {
            return false;
        }

        // Range checking, if any, is left to the validator chosen at registration; booleans and
        // strings were registered with SimpleValidator.ALWAYS_ALLOW.
        return nameToInfoMapper.get(name).getValidator().validateValue(value);

    }

}
