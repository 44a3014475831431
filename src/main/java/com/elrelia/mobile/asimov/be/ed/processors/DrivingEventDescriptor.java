package com.elrelia.mobile.asimov.be.ed.processors;

import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// This class contains all the data regarding the new event to be added to a continuous stream
// of events. Since it is built during the arrival information about the event, it may change
public class DrivingEventDescriptor {
    private DrivingEventSeverity maxSeverity;                   // The maximal severity of the event so far
    private long startTimestamp;                                // The time when the event has started
    private String lastMaxNodeSign;           // The sign of the last maximal node in sequence
    String firstMaxNodeSign;                                    // The sign for the first max node in sequence
    private String allSignsGreen;                               // All sign where event has reached green level
    private String allSignsYellow;                              // All sign where event has reached yellow level
    private String allSignsRed;                                 // All sign where event has reached red level
    // This is the pattern id of the event, the VERTICAL in events is ignored
    private String pattern;
    private ArrayList<Map<String, Object>> payload; // The actual descriptor payload

    private Now getNow() {
        // Resolved from the root injector on every call rather than by field injection.
        return DI.getRootInjector().getInstance(Now.class);
    }

    public DrivingEventDescriptor() {
        payload = new ArrayList<>();
        maxSeverity = DrivingEventSeverity.NONE;
        lastMaxNodeSign = "";
        allSignsGreen = "";
        allSignsYellow = "";
        allSignsRed = "";
        pattern = "";
    }

    // Appends a new node into the descriptor and updates the maximal severity, the signs per
    // severity level and the pattern. Vertical nodes are ignored
    public void append(String sign, DrivingEventSeverity nodeSeverity, boolean goingUp, String comments) {
        // Signs containing an upper-case V are dropped completely. This test is case-sensitive.
        if (sign == null || sign.length() == 0 || sign.contains("V"))
            return;

        long ts = getNow().getTimestamp();

        Map<String, Object> nodeData = new HashMap<>(3);
        nodeData.put("sign", sign);
        nodeData.put("severity", nodeSeverity);
        nodeData.put("up", goingUp);
        nodeData.put("ts", ts);
        if (comments != null)
            nodeData.put("comments", comments);

        payload.add(nodeData);

        // nodeSeverity must not be null. firstMaxNodeSign changes only when the severity strictly
        // rises, so it stays null until a node above NONE arrives. lastMaxNodeSign follows every
        // node equal to the current maximum: R(YELLOW), L(RED), B(RED) gives first L and last B.
        if (nodeSeverity.higher(maxSeverity)) {
            maxSeverity = nodeSeverity;
            firstMaxNodeSign = sign;
        }

        if (nodeSeverity == maxSeverity)
            lastMaxNodeSign = sign;

        // NONE nodes stay in the payload but are added to none of the sign strings.
        switch (nodeSeverity) {
            case GREEN:
                allSignsGreen = allSignsGreen + sign;
                break;
            case YELLOW:
                allSignsYellow = allSignsYellow + sign;
                break;
            case RED:
                allSignsRed = allSignsRed + sign;
                break;
        }
        // Only nodes above NONE enter the pattern, and a sign equal to the pattern's last one is
        // not repeated: L, L, B, L gives "LBL". A lone lower-case "v" passes the first check but
        // is kept out of the pattern here.
        if (nodeSeverity.higher(DrivingEventSeverity.NONE) && !sign.equalsIgnoreCase("V"))
            if (!pattern.endsWith(sign))
                pattern = pattern + sign;
    }

    // Clears the collected nodes
    public void clean() {
        // Only the payload is cleared. maxSeverity, the sign strings, the pattern and
        // startTimestamp keep their values.
        payload.clear();
    }

    // Returns the flag indicating if there is a node with the specified sign in the descriptor
    public boolean contains(String sign) {
        for (Map<String, Object> dp : payload) {

            // The comparison ignores case. sign must not be null.
            if (sign.equalsIgnoreCase((String) dp.get("sign")))
                return true;
        }

        return false;
    }

    public String getAllMaxSeveritySigns() {
        return getAllSeveritySigns(getMaxSeverity());
    }

    /**
     * Returns null for any level other than GREEN, YELLOW or RED. Because of this,
     * getAllMaxSeveritySigns() returns null while the maximum is still NONE.
     */
    public String getAllSeveritySigns(DrivingEventSeverity level) {
        String result = null;

        switch (level) {
            case RED:
                result = allSignsRed;
                break;
            case YELLOW:
                result = allSignsYellow;
                break;
            case GREEN:
                result = allSignsGreen;
                break;
        }

        return result;
    }

    public long getMaxDuration() {
        // Duration from the start up to the last appended node
        Map<?, ?> nd = null;

        // With no nodes the result is 0. If start() was never called, startTimestamp is 0 and the
        // raw node timestamp is returned.
        if (payload.size() > 0)
            nd = payload.get(payload.size() - 1);

        if (nd == null)
            return 0;

        return ((Number) nd.get("ts")).longValue() - startTimestamp;
    }

    public DrivingEventSeverity getMaxSeverity() {
        return maxSeverity;
    }

    public String getPattern() {
        return pattern;
    }

    public void start() {
        startTimestamp = getNow().getTimestamp();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(100);

        for (Map<String, Object> nd : payload) {

            // Each node is written as sign, severity, then u or d, followed by "!". The pattern
            // comes last after "->", so two nodes give "R,<sev>,u!B,<sev>,d!->RB".
            result.append(String.format("%s,%s,%s!", nd.get("sign"),
                    nd.get("severity").toString(),
                    ((boolean) nd.get("up") ? "u" : "d")));
        }
        result.append("->").append(pattern);

        return result.toString();
    }
}
