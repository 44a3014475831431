/*
 * Two methods have defaults: reportUserProperty does nothing unless overridden, and the
 * one-argument reportEvent passes a null property map.
 */
package com.elrelia.mobile.asimov.analytics;

import java.util.Map;

/**
 * Contract for analytics trackers that events and properties are forwarded to.
 */
public interface IAnalytics {
    void reportEvent(String event, Map<String, Object> properties);
    default void reportEvent(String event) {
        // The cast selects the Map overload, since a bare null would match both two-argument
        // reportEvent methods.
        this.reportEvent(event, (Map<String, Object>) null);
    }

    default void reportUserProperty(String userPropertyName, String userPropertyValue) {

    }

    void reportEvent(String event, String property);
    void aliasing(String alias);
    void setUserId(String distinctID);
    void addEventSuperProperty(Map<String, Object> superProperties);
    void addUserSuperProperty(Map<String, Object> superProperties);
    void timeEvent(String event);
    void incrementProperty(String propertyName, int incrementByVal);
    void flushEvents();
    void reportOnceInSessionEvent(String event);
    void logoutEvent();
}
