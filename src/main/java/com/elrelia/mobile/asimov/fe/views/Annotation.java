/*
 * Map marker item for clustering that also carries the details of one trip safety event, and can
 * be passed between Android components as a Parcelable. The marker fields (position, icon
 * resource, z-index, tap callback and tag) feed getMarkerOptions. The event fields, set through
 * chained setters, feed getDataEntityForAdapter. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them. Callback, tag, zAxis, eventId, hasVideos and eventVideos
 * are not written, so a copy rebuilt from a parcel holds their defaults.
 */
package com.elrelia.mobile.asimov.fe.views;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.DataForLargeMapEntity;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;

import java.util.List;

public class Annotation implements ClusterItem, Parcelable
{
    private int mId;
    /**
     * Kept only for callers to read through getCallback; getMarkerOptions does not attach it to
     * the marker.
     */
    private IMap.ITapCallback callback;

    private LatLng position;
    private String title, snippet;
    private int iconRes;
    /**
     * zAxis is set only through setZ and becomes the marker z-index; rotation is stored and
     * parceled but getMarkerOptions does not apply it.
     */
    private float rotation, zAxis;

    private Object tag;

    public Annotation(int mId, IMap.ITapCallback callback, Object tag, LatLng position,
                      String title, int iconRes, float rotation, String snippet)
    {
        this.mId = mId;
        this.callback = callback;
        this.tag = tag;
        this.position = position;
        this.title = title;
        this.iconRes = iconRes;
        this.rotation = rotation;
        this.snippet = snippet;
    }

    public Annotation()
    {
    }

    /**
     * The returned MarkerOptions is passed to the map service SDK in order to add the annotation.
     */
    public MarkerOptions getMarkerOptions()
    {
        // Position and z-index are always applied, while title, snippet and rotation are never put
        // on the options.
        MarkerOptions mo = new MarkerOptions().position(position).zIndex(zAxis);
        try
        {
            // The drawable is resolved only to test that iconRes names a usable resource and the
            // result is discarded; fromResource below runs only when this lookup does not throw.
            ContextCompat.getDrawable(Application.getContextFromApplicationClass(), iconRes);
        }
        catch (Exception e)
        {
            // On failure the options come back with position and z-index but no icon, so the map
            // SDK shows its default marker image.
            Logger.log("Annotation", "Failed to retrieve image drawable from iconRes: " + iconRes + ". " +
                    "Not adding marker to map");
            return mo;
        }
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(iconRes);
        return mo.icon(markerIcon);
    }

    /**
     * These setters return this so calls can be chained, for example new
     * Annotation().position(p).icon(r).setZ(true).
     */
    public Annotation position(LatLng position)
    {
        this.position = position;
        return this;
    }

    public Annotation icon(int iconRes)
    {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * Markers with a higher z-index draw above lower ones, so true (50) lifts this marker over any
     * left at 0; the value is not parceled.
     */
    public Annotation setZ(boolean toElevate)
    {
        if (toElevate)
        {
            zAxis = 50;
        }
        else
        {
            zAxis = 0;
        }
        return this;
    }

    @Override
    public LatLng getPosition()
    {
        return position;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public float getRotation()
    {
        return rotation;
    }

    public IMap.ITapCallback getCallback()
    {
        return callback;
    }

    public int getId()
    {
        return mId;
    }

    /// For storing temporary data on the object
    public Object getTag()
    {
        return tag;
    }

    public void setTag(Object tag)
    {
        this.tag = tag;
    }

    public void setCallback(IMap.ITapCallback callback)
    {
        this.callback = callback;
    }

// Parcelable fields

    private String duration;
    private String maxSpeed;
    private LatLng location;
    /**
     * Defaults to None so an annotation built without event setters still has a non-null category
     * for the parcel and the adapter entity.
     */
    private EventType.EventTypeCategoryEnum eventType = EventType.EventTypeCategoryEnum.None;
    /**
     * No setter exists here, so this stays false unless it is read back from a parcel.
     */
    private boolean isPostedSpeed = false;
    /**
     * Defaults to TripEventTypeNone for the same reason as eventType above.
     */
    private EventType.EventTypeIDEnum eventTypeId = EventType.EventTypeIDEnum.TripEventTypeNone;
    private String addressLocation;
    private String eventName;
    private int eventSafetyLevel;

    private String eventTime;
    private String speedLimitText;
    private long eventId;
    private String eventTypeIdName;

    private boolean hasVideos;
    private List<EventVideo> eventVideos;

    public List<EventVideo> getEventVideos()
    {
        return eventVideos;
    }

    public void setEventVideos(List<EventVideo> eventVideos)
    {
        this.eventVideos = eventVideos;
    }

    public boolean isHasVideos()
    {
        return hasVideos;
    }

    public void setHasVideos(boolean hasVideos)
    {
        this.hasVideos = hasVideos;
    }

    public long getEventId()
    {
        return eventId;
    }

    public void setEventId(long eventId)
    {
        this.eventId = eventId;
    }

    public Annotation setDuration(String duration)
    {
        this.duration = duration;
        return this;
    }

    public Annotation setMaxSpeed(String maxSpeed)
    {
        this.maxSpeed = maxSpeed;
        return this;
    }

    public Annotation setLocation(LatLng location)
    {
        this.location = location;
        return this;
    }

    public Annotation setEventTypeEnum(EventType.EventTypeCategoryEnum eventType)
    {
        this.eventType = eventType;
        return this;
    }

    public Annotation setAddressLocation(String addressLocation)
    {
        this.addressLocation = addressLocation;
        return this;
    }

    public Annotation setEventName(String eventName)
    {
        this.eventName = eventName;
        return this;
    }

    public Annotation setEventTime(String eventTime)
    {
        this.eventTime = eventTime;
        return this;
    }

    public Annotation setSpeedLimitText(String speedLimitText)
    {
        this.speedLimitText = speedLimitText;
        return this;
    }

    public Annotation setEventSafetyLevel(int eventSafetyLevel)
    {
        this.eventSafetyLevel = eventSafetyLevel;
        return this;
    }

    public int getEventSafetyLevel()
    {
        return eventSafetyLevel;
    }

    public EventType.EventTypeCategoryEnum getEventType()
    {
        return eventType;
    }

    public EventType.EventTypeIDEnum getEventTypeId()
    {
        return eventTypeId;
    }

    public String getEventName()
    {
        return eventName;
    }

    public String getEventTime()
    {
        return eventTime;
    }

    public LatLng getLocation()
    {
        return location;
    }

    public void setEventTypeId(EventType.EventTypeIDEnum eventTypeId)
    {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeIdName()
    {
        return eventTypeIdName;
    }

    public void setEventTypeIdName(String eventTypeIdName)
    {
        this.eventTypeIdName = eventTypeIdName;
    }

    /**
     * Builds a new entity from the current field values on each call, so reassigning a field later
     * does not change an entity already returned; the video list itself is passed by reference.
     */
    public DataForLargeMapEntity getDataEntityForAdapter()
    {

        DataForLargeMapEntity dataForLargeMapEntity = new DataForLargeMapEntity(eventId, duration, maxSpeed, location,
                eventType, eventTypeId, isPostedSpeed, addressLocation, eventName, eventTypeIdName, eventTime,
                speedLimitText, eventSafetyLevel, hasVideos, eventVideos);
        return dataForLargeMapEntity;
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the protected parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Annotation> CREATOR = new Parcelable.Creator<Annotation>()
    {

        @Override
        public Annotation createFromParcel(Parcel in)
        {
            return new Annotation(in);
        }

        @Override
        public Annotation[] newArray(int size)
        {
            return new Annotation[size];
        }
    };

    /**
     * Reads must mirror writeToParcel one for one, because a Parcel stores no field names; moving
     * a single read shifts every later value into the wrong field.
     */
    protected Annotation(Parcel in)
    {
        mId = in.readInt();
        position = in.readParcelable(LatLng.class.getClassLoader());
        title = in.readString();
        iconRes = in.readInt();
        rotation = in.readFloat();
        snippet = in.readString();
        duration = in.readString();
        maxSpeed = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
        // Enums travel as Serializable, so this cast relies on the writer having stored the same
        // enum type, or null when the field was null.
        eventType = (EventType.EventTypeCategoryEnum) in.readSerializable();
        // The boolean travels as one byte: 1 means true and any other value false.
        isPostedSpeed = in.readByte() == 1;
        addressLocation = in.readString();
        eventName = in.readString();
        eventTime = in.readString();
        speedLimitText = in.readString();
        eventSafetyLevel = in.readInt();
        eventTypeIdName = in.readString();
        eventTypeId = (EventType.EventTypeIDEnum) in.readSerializable();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mId);
        dest.writeParcelable(position, flags);
        dest.writeString(title);
        dest.writeInt(iconRes);
        dest.writeFloat(rotation);
        dest.writeString(snippet);
        dest.writeString(duration);
        dest.writeString(maxSpeed);
        dest.writeParcelable(location, flags);
        dest.writeSerializable(eventType);
        dest.writeByte((byte) (isPostedSpeed ? 1 : 0));
        dest.writeString(addressLocation);
        dest.writeString(eventName);
        dest.writeString(eventTime);
        dest.writeString(speedLimitText);
        dest.writeInt(eventSafetyLevel);
        dest.writeString(eventTypeIdName);
        dest.writeSerializable(eventTypeId);
    }

    @Override
    public String getTitle()
    {
        // The clustering library receives null for the title and the snippet, whatever the title
        // and snippet fields hold.
        return null;
    }

    @Override
    public String getSnippet()
    {
        return null;
    }
}
