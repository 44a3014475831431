/*
 * Pair of an event type and an insight id passed as notification center arguments, fixed once
 * constructed.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

public class NotificationCenterArgumentBundle {
    private int eventType;
    private int insightId;

    public NotificationCenterArgumentBundle(int eventType, int insightId) {
        this.eventType = eventType;
        this.insightId = insightId;
    }
    public int getEventType() {
        return eventType;
    }

    public int getInsightId() {
        return insightId;
    }
}
