/*
 * Names the string keys of data maps exchanged with native code. NativePlotter reads PARAM_COMMAND
 * and PARAM_RET from each callback map. The elastic keys form an anchor group, a few standalone
 * keys and seven numbered location slot groups that each repeat the same five fields.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

public class AggregatedGPSPayloadKeys {

    /**
     * Key for the callback's command integer, which NativePlotter unboxes and uses as the plot
     * enable mask.
     */
    public static final String PARAM_COMMAND = "callbackCommand";

    /**
     * Key for the callback's return code integer, which NativePlotter unboxes and uses as the plot
     * valid mask.
     */
    public static final String PARAM_RET = "ret";

    /**
     * Anchor group of six keys. It is the only group with a distance entry, and its time and
     * position keys carry no Gap suffix.
     */
    public static final String ELASTIC_ANCHOR_TIMESTAMP = "elasticAnchorTimeStamp";
    public static final String ELASTIC_ANCHOR_LON = "elasticAnchorLon";
    public static final String ELASTIC_ANCHOR_LAT = "elasticAnchorLat";
    public static final String ELASTIC_ANCHOR_HEADING = "elasticAnchorHeading";
    public static final String ELASTIC_ANCHOR_SPEED = "elasticAnchorSpeed";
    public static final String ELASTIC_ANCHOR_DISTANCE = "elasticAnchorDistance";

    /**
     * Latitude and longitude keys with the LGD suffix, kept apart from both the anchor group and
     * the slot groups.
     */
    public static final String ELASTIC_LAT_LGD = "elasticLatLGD";
    public static final String ELASTIC_LON_LGD = "elasticLonLGD";
    /**
     * Key for the gap count, stored separately from the seven numbered slot groups below.
     */
    public static final String ELASTIC_NUM_OF_GAPS = "elasticNumOfGaps";

    /**
     * First of seven slot groups. Every group uses the same five key suffixes, so adding a field
     * means adding it to each of LOC1 through LOC7 to keep them aligned.
     */
    public static final String ELASTIC_LOC1_TIMESTAMP_GAP = "elasticLoc1TimeStampGap";
    public static final String ELASTIC_LOC1_LAT_GAP = "elasticLoc1LatGap";
    public static final String ELASTIC_LOC1_LON_GAP = "elasticLoc1LonGap";
    public static final String ELASTIC_LOC1_HEADING = "elasticLoc1Heading";
    public static final String ELASTIC_LOC1_SPEED = "elasticLoc1Speed";

    /**
     * Slots two to seven repeat the LOC1 pattern with only the digit changed in both the constant
     * name and its string value.
     */
    public static final String ELASTIC_LOC2_TIMESTAMP_GAP = "elasticLoc2TimeStampGap";
    public static final String ELASTIC_LOC2_LAT_GAP = "elasticLoc2LatGap";
    public static final String ELASTIC_LOC2_LON_GAP = "elasticLoc2LonGap";
    public static final String ELASTIC_LOC2_HEADING = "elasticLoc2Heading";
    public static final String ELASTIC_LOC2_SPEED = "elasticLoc2Speed";

    public static final String ELASTIC_LOC3_TIMESTAMP_GAP = "elasticLoc3TimeStampGap";
    public static final String ELASTIC_LOC3_LAT_GAP = "elasticLoc3LatGap";
    public static final String ELASTIC_LOC3_LON_GAP = "elasticLoc3LonGap";
    public static final String ELASTIC_LOC3_HEADING = "elasticLoc3Heading";
    public static final String ELASTIC_LOC3_SPEED = "elasticLoc3Speed";

    public static final String ELASTIC_LOC4_TIMESTAMP_GAP = "elasticLoc4TimeStampGap";
    public static final String ELASTIC_LOC4_LAT_GAP = "elasticLoc4LatGap";
    public static final String ELASTIC_LOC4_LON_GAP = "elasticLoc4LonGap";
    public static final String ELASTIC_LOC4_HEADING = "elasticLoc4Heading";
    public static final String ELASTIC_LOC4_SPEED = "elasticLoc4Speed";

    public static final String ELASTIC_LOC5_TIMESTAMP_GAP = "elasticLoc5TimeStampGap";
    public static final String ELASTIC_LOC5_LAT_GAP = "elasticLoc5LatGap";
    public static final String ELASTIC_LOC5_LON_GAP = "elasticLoc5LonGap";
    public static final String ELASTIC_LOC5_HEADING = "elasticLoc5Heading";
    public static final String ELASTIC_LOC5_SPEED = "elasticLoc5Speed";

    public static final String ELASTIC_LOC6_TIMESTAMP_GAP = "elasticLoc6TimeStampGap";
    public static final String ELASTIC_LOC6_LAT_GAP = "elasticLoc6LatGap";
    public static final String ELASTIC_LOC6_LON_GAP = "elasticLoc6LonGap";
    public static final String ELASTIC_LOC6_HEADING = "elasticLoc6Heading";
    public static final String ELASTIC_LOC6_SPEED = "elasticLoc6Speed";

    public static final String ELASTIC_LOC7_TIMESTAMP_GAP = "elasticLoc7TimeStampGap";
    public static final String ELASTIC_LOC7_LAT_GAP = "elasticLoc7LatGap";
    public static final String ELASTIC_LOC7_LON_GAP = "elasticLoc7LonGap";
    public static final String ELASTIC_LOC7_HEADING = "elasticLoc7Heading";
    public static final String ELASTIC_LOC7_SPEED = "elasticLoc7Speed";

    /**
     * An integer constant rather than a string map key, unlike every other member of this class.
     */
    public static final int ELASTIC_GPS = 1;
}
