/*
 * Models the top, expandable row of a trip's safety-event list, whose children are
 * SafetyLevelsLevel1ItemModel rows. Three getters decide what to show by checking the event type
 * id against the two collision-suspect ids and reading the extremeEventsAddon flag from
 * Configurator. When both match, they swap in the extreme-event icon, name and type text. Each of
 * these getters writes its result back into the field it returns, so after the first call the
 * constructor's value is gone and later calls start from the replaced one.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models;

import android.content.Context;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.Date;

public class SafetyEventsLevel0ItemModel extends AbstractExpandableItem<SafetyLevelsLevel1ItemModel> implements MultiItemEntity {
    private static final String EXTREME_EVENTS_ADDON_KEY = "extremeEventsAddon";

    private int typeIcon;
    public int indicatorColor;
    private String eventName;
    public Date eventTime;
    private String eventTypeIdName;
    private int eventTypeId;
    /**
     * Used only to load string resources; a null context leaves the stored name alone and, with
     * the addon on, blanks the type text.
     */
    private Context context;
    private final EventType.EventTypeCategoryEnum eventTypeEnum;
    private boolean hasVideo;
    private int safetyLevel;

    public SafetyEventsLevel0ItemModel(Context context, int typeIcon, int indicatorColor, String eventName, String eventTypeIdName, Date eventTime, int eventTypeId, EventType.EventTypeCategoryEnum eventTypeEnum, int safetyLevel, boolean hasVideo) {
        super();
        this.typeIcon = typeIcon;
        this.indicatorColor = indicatorColor;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.eventTypeIdName = eventTypeIdName;
        this.eventTypeId = eventTypeId;
        this.context = context;
        this.eventTypeEnum = eventTypeEnum;
        this.safetyLevel = safetyLevel;
        this.hasVideo = hasVideo;
    }

    /**
     * Level 0 puts this row at the top of the expandable list, and item type 0 tells it apart from
     * child rows, which return 1.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public EventType.EventTypeCategoryEnum getEventTypeEnum() { return eventTypeEnum; }

    public int getTypeIcon() {
        // Categories up to 5 keep the constructor's icon. Above that, the icon comes from the type
        // id and safety level. Then, with the addon on, a collision-suspect braking or
        // accelerating id takes the matching yellow extreme icon, whatever that lookup gave.
        if (eventTypeEnum.getEventCategory() > 5) {
            typeIcon = EventType.EventTypeCategoryEnum.getTripSummaryAdapterEventIconAccordingToEventTypeAndSeverity(eventTypeId, safetyLevel);
            // Set extreme events icon
            if (Configurator.get().getBoolean(EXTREME_EVENTS_ADDON_KEY)) {
                if (eventTypeId == EventType.EventTypeIDEnum.TripEventTypeCollisionSuspectBraking.getEventTypeId()) {
                    typeIcon = EventType.EventTypeCategoryEnum.ExtremeBraking.getEventIconYellow();
                } else if (eventTypeId == EventType.EventTypeIDEnum.TripEventTypeCollisionSuspectAccelerating.getEventTypeId()) {
                    typeIcon = EventType.EventTypeCategoryEnum.ExtremeAcceleration.getEventIconYellow();
                }
            }
        }
        return typeIcon;
    }

    public String getEventName() {
        // All three conditions must hold; otherwise the stored name comes back unchanged.
        if ((eventTypeId == EventType.EventTypeIDEnum.TripEventTypeCollisionSuspectBraking.getEventTypeId()
                || eventTypeId == EventType.EventTypeIDEnum.TripEventTypeCollisionSuspectAccelerating.getEventTypeId())
                && Configurator.get().getBoolean(EXTREME_EVENTS_ADDON_KEY) && context != null) {
            eventName = context.getString(R.string.extreme_event);
        }

        return eventName;
    }

    public String getEventTypeIdName() {
        if (Configurator.get().getBoolean(EXTREME_EVENTS_ADDON_KEY)) {
            if (context != null) {
                if (eventTypeId == EventType.EventTypeIDEnum.TripEventTypeCollisionSuspectBraking.getEventTypeId()) {
                    eventTypeIdName = context.getString(R.string.event_type_braking);
                } else if (eventTypeId == EventType.EventTypeIDEnum.TripEventTypeCollisionSuspectAccelerating.getEventTypeId()) {
                    eventTypeIdName = context.getString(R.string.event_type_accelerating);
                }
            } else {
                // Reached for every event type, not only the collision-suspect ones, whenever the
                // addon is on and there is no context.
                eventTypeIdName = "";
            }
        }

        return eventTypeIdName;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
