/*
 * Fans analytics calls out to every registered IAnalytics tracker and logs most of them through
 * FeatureLogger under the Analytics type. One lazily created instance holds the tracker list, a
 * super-property map that grows across calls, and a record of event names already sent this
 * session. Trackers must be registered before calls reach them; while the list is empty, calls are
 * only logged. Super properties merge into the stored map, and the whole merged map is passed on.
 * logoutEvent and resetSession clear the session record so once-only events can fire again.
 */
package com.elrelia.mobile.asimov.analytics;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.yariksoffice.lingver.Lingver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsAgent implements IAnalytics {

    public static final String CHANGE_DUTY_STATE_POPUP_ACTION_TAKE_ME_THERE = "ChangeDutyStatePopup_Take_me_there";
    public static final String CHANGE_DUTY_STATE_POPUP_ACTION_LATER = "ChangeDutyStatePopup_Later";

    private static AnalyticsAgent instance;
    private static final String TAG = "AnalyticsAgent";

    /**
     * Receives forwarded calls in registration order. add allows duplicates, so a tracker
     * registered twice gets each call twice.
     */
    private ArrayList<IAnalytics> analyticsAgents = new ArrayList<>();
    private Map<String, Integer> onceInSessionEventsMap = new HashMap<>();
    private Map<String, Object> superProperties = new HashMap<>();


    @Override
    public void reportEvent(String eventName, Map<String, Object> eventProperties) {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.reportEvent(eventName, eventProperties);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("reportEvent: %s %s", eventName, (eventProperties == null ? "" : eventProperties)), 0);
    }

    @Override
    public void reportEvent(String eventName, String driverId) {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.reportEvent(eventName, driverId);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("reportEvent: %s %s", eventName, (driverId == null ? "" : driverId)), 0);
    }

    private AnalyticsAgent() {
    }

    public static AnalyticsAgent getInstance() {
        if (instance == null) {
            instance = new AnalyticsAgent();
        }

        return instance;
    }

    // updates the stored super properties map.
    private void updateSuperProperties(Map<String, Object> superProperties) {
        if (superProperties == null) {
            return;
        }
        this.superProperties.putAll(superProperties);
    }

    @Override
    public void addEventSuperProperty(Map<String, Object> superProperties) {
        updateSuperProperties(superProperties);

        for (IAnalytics analyticsProcess : analyticsAgents) {
            // Passes the merged map, so each tracker sees every property set so far. For example,
            // after {a=1} and then {b=2}, the second call forwards {a=1, b=2}.
            analyticsProcess.addEventSuperProperty(this.superProperties);
        }

        // Logs only the newly passed properties, because the parameter shadows the field.
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("addEventSuperProperty: %s", superProperties), 0);
    }

    @Override
    public void addUserSuperProperty(Map<String, Object> superProperties) {
        // User and event super properties share one stored map, so each call forwards both kinds
        // together.
        updateSuperProperties(superProperties);

        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.addUserSuperProperty(this.superProperties);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("addUserSuperProperty: %s", superProperties), 0);
    }

    @Override
    public void aliasing(String alias) {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.aliasing(alias);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("aliasing: %s", alias), 0);
    }

    public void clearAgents() {
        // Removes trackers only; the stored super properties and the session record remain.
        analyticsAgents.clear();
    }

    @Override
    public void flushEvents() {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.flushEvents();
        }
    }

    /**
     * Returns the live map, not a copy, so changes by the caller alter what later super-property
     * calls forward.
     */
    public Map<String, Object> getSuperProperties() {
        return superProperties;
    }

    @Override
    public void incrementProperty(String propertyName, int incrementBy) {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.incrementProperty(propertyName, incrementBy);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("incrementProperty: %s %d", propertyName, incrementBy), 0);
    }

    @Override
    public void logoutEvent() {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.logoutEvent();
        }

        // Runs after the trackers are told, so once-only events can be sent again afterward.
        resetSession();

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, "logoutEvent", 0);
    }

    /**
     * An exception while reading settings or building the map, such as a null OU info, is
     * swallowed, and nothing is sent.
     */
    public void onAppLaunched() {
        try {
            final boolean isMobileEditionOn = Configurator.get().getBoolean("isMobileEditionOn");
            final OuInfo ouInfo = Dal.getInstance().getCurrentOuInfo();
            addUserSuperProperty(new HashMap<String, Object>() {{
                put("userId", String.valueOf(Dal.getInstance().getDriverUserId()));
                put("Mobile_edition_addon", isMobileEditionOn ? "on" : "off");
                put("App_Language", Lingver.getInstance().getLanguage());
                put("Ou", String.valueOf(ouInfo.realmGet$ouId()));
                put("RootOu", String.valueOf(ouInfo.realmGet$rootOuId()));
                put("OuName", String.valueOf(ouInfo.realmGet$name()));
            }});
        } catch (Exception ignored) { }
    }

    public void registerAnalyticsAgent(IAnalytics analyticsProcess) {
        analyticsAgents.add(analyticsProcess);
    }

    @Override
    public void reportOnceInSessionEvent(String eventName) {
        // The first call with a name records it and forwards it. Repeat calls return here without
        // forwarding or logging until resetSession clears the map. HashMap accepts a null name
        // like any other.
        if (onceInSessionEventsMap.containsKey(eventName)) {
            return;
        }

        onceInSessionEventsMap.put(eventName, 1);

        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.reportOnceInSessionEvent(eventName);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("reportOnceInSessionEvent: %s", eventName), 0);
    }

    @Override
    public void reportUserProperty(String propertyName, String propertyValue) {
        // Like flushEvents, this forwarder writes no log entry.
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.reportUserProperty(propertyName, propertyValue);
        }
    }

    public void resetSession() {
        onceInSessionEventsMap.clear();

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, "resetSession", 0);
    }

    @Override
    public void setUserId(String userId) {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.setUserId(userId);
        }

        // A null id is stored as the text "null". Only the stored map changes here; trackers
        // receive the new userId super property at the next super-property call.
        updateSuperProperties(new HashMap<String, Object>() {{put("userId", String.valueOf(userId)); }});

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("setUserId: %s", userId), 0);
    }

    @Override
    public void timeEvent(String eventName) {
        for (IAnalytics analyticsProcess : analyticsAgents) {
            analyticsProcess.timeEvent(eventName);
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Analytics, TAG, String.format("timeEvent: %s", eventName), 0);
    }
}
