/*
 * Wraps one live-fleet vehicle as a point that the clustering code can place, and as a Parcelable
 * so it can be passed between Android components. The constructor takes the vehicle response as an
 * untyped tag and derives a speed string from it. The clustering code reads coordinates through
 * the ClusterItem getters, and the icon generator reads the icon resource and rotation.
 * getMarkerOptions builds a marker that gets the resource icon only when the drawable lookup
 * succeeds. The parcel write and read methods must keep the same field order, and neither the
 * callback nor the tag is written, so a restored item has both null.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.fe.views.IMap;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.ClusterItem;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

public class FleetClusterSingleItem implements ClusterItem, Parcelable {
    private int mId;

    private IMap.ITapCallback callback;
    private Object tag;

    private String title;
    private String snippet;
    private LatLng position;
    private int iconRes;
    private float rotation;

    /**
     * These start as None and false so that an item built by the public constructor still parcels
     * defined values; the constructor does not change them.
     */
    private EventType.EventTypeCategoryEnum eventType = EventType.EventTypeCategoryEnum.None;
    private boolean isPostedSpeed = false;

    private String maxSpeed;

    private String duration;
    private LatLng location;

    /**
     * The address becomes the snippet field and parkedSinceString is stored as locationTime, which
     * getParkedSinceString returns.
     */
    public FleetClusterSingleItem(int mId, IMap.ITapCallback callback, Object tag, LatLng position, String title, int iconRes, float rotation, String parkedSinceString, String address, String ouName) {
        this.mId = mId;
        this.callback = callback;
        this.tag = tag;
        this.position = position;
        this.title = title;
        this.iconRes = iconRes;
        this.rotation = rotation;
        this.snippet = address;
        this.locationTime = parkedSinceString;
        this.ouName = ouName;
        try {
            // The tag is expected to be a LiveVehicleResponse; if it is null or of another type
            // the cast or call throws, maxSpeed becomes an empty string, and the failure is logged
            // to file instead of aborting construction.
            this.maxSpeed = String.valueOf(((LiveVehicleResponse)tag).realmGet$speedKmh());
        } catch (Exception e) {
            this.maxSpeed = "";
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LiveFleet, ExtensionsKt.getTAG(this), "Failed to obtain speed value with exception: " + e.getMessage(), FeatureLogger.FILE_ONLY);
        }
    }

    @Override
    public double getLatitude() {
        return position.latitude;
    }

    @Override
    public double getLongitude() {
        return position.longitude;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }


    /**
     * The getDrawable call only probes the resource id: if it throws, the method returns options
     * that have a position but no icon, so the map uses its default marker instead of this
     * resource.
     */
    public MarkerOptions getMarkerOptions() {
        MarkerOptions options = new MarkerOptions().position(position);
        try {
            ContextCompat.getDrawable(Application.getContextFromApplicationClass(), iconRes);
        } catch (Exception e) {
            Logger.log("Annotation", "Failed to retrieve image drawable from iconRes: " + iconRes + ". Not adding marker to map");
            return options;
        }

        options.icon(BitmapDescriptorFactory.fromResource(iconRes));
        return options;
    }

    public int getIconRes() {
        return iconRes;
    }


    /**
     * Builds a fresh LatLng from the stored coordinates on each call.
     */
    public LatLng getPosition()
    {
        return new LatLng(position.latitude, position.longitude);
    }

    /**
     * The stored tag is cast on each call, so a tag of another type set through setTag makes this
     * throw ClassCastException; after a restore from a parcel the tag is null and this returns
     * null.
     */
    public LiveVehicleResponse getTag() {
        return (LiveVehicleResponse) tag;
    }

    public void setTag(Object tag)
    {
        this.tag = tag;
    }

    public float getRotation() {
        return rotation;
    }


    /**
     * These event and location fields travel through the parcel; the public constructor leaves all
     * but locationTime and ouName at null, zero or the TripEventTypeNone id.
     */
    private String eventName;
    private String eventTime;
    private String speedLimitText;
    private EventType.EventTypeIDEnum eventTypeId = EventType.EventTypeIDEnum.TripEventTypeNone;
    private int eventSafetyLevel;
    private String locationTime;
    private String ouName;
    private String eventTypeIdName;

    /**
     * Starts as an empty string rather than null; setAddressLocation can replace it with any
     * value, including null.
     */
    private String addressLocation = "";

    public String getAddressLocation() {
        return addressLocation;
    }

    public void setAddressLocation(String address) {
        this.addressLocation = address;
    }

    public String getOuName() {
        return ouName;
    }

    public String getParkedSinceString() { return locationTime; }

    //Parcelable Stuff -Start
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each write must pair with the read at the
        // same position in the Parcel constructor, or every later field is read from the wrong
        // slot.
        dest.writeInt(this.mId);
        dest.writeParcelable(this.position, flags);
        dest.writeString(this.title);
        dest.writeInt(this.iconRes);
        dest.writeFloat(this.rotation);
        dest.writeString(this.snippet);
        dest.writeString(this.duration);
        dest.writeString(this.maxSpeed);
        dest.writeParcelable(this.location, flags);
        // Java serialization stores enum constants by name, so reordering the constants does not
        // change what is read back.
        dest.writeSerializable(this.eventType);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
        // only 1 as true.
        dest.writeByte(this.isPostedSpeed ? (byte) 1 : (byte) 0);
        dest.writeString(this.addressLocation);
        dest.writeString(this.eventName);
        dest.writeString(this.eventTime);
        dest.writeString(this.speedLimitText);
        dest.writeInt(this.eventSafetyLevel);
        dest.writeString(this.locationTime);
        dest.writeString(this.ouName);
        dest.writeString(this.eventTypeIdName);
        dest.writeSerializable(this.eventTypeId);
    }

    /**
     * Rebuilds an item in the same field order used by writeToParcel; LatLng's class loader is
     * passed so its Parcelable can be found.
     */
    protected FleetClusterSingleItem(Parcel in) {
        this.mId = in.readInt();
        this.position = in.readParcelable(LatLng.class.getClassLoader());
        this.title = in.readString();
        this.iconRes = in.readInt();
        this.rotation = in.readFloat();
        this.snippet = in.readString();
        this.duration = in.readString();
        this.maxSpeed = in.readString();
        this.location = in.readParcelable(LatLng.class.getClassLoader());
        this.eventType = (EventType.EventTypeCategoryEnum) in.readSerializable();
        this.isPostedSpeed = in.readByte() == 1;
        this.addressLocation = in.readString();
        this.eventName = in.readString();
        this.eventTime = in.readString();
        this.speedLimitText = in.readString();
        this.eventSafetyLevel = in.readInt();
        this.locationTime = in.readString();
        this.ouName = in.readString();
        this.eventTypeIdName = in.readString();
        this.eventTypeId = (EventType.EventTypeIDEnum) in.readSerializable();
    }

    /**
     * Android looks up this static field by name to recreate items, and typed arrays of them, from
     * a Parcel.
     */
    public static final Creator<FleetClusterSingleItem> CREATOR = new Creator<FleetClusterSingleItem>() {
        @Override
        public FleetClusterSingleItem createFromParcel(Parcel source) {
            return new FleetClusterSingleItem(source);
        }

        @Override
        public FleetClusterSingleItem[] newArray(int size) {
            return new FleetClusterSingleItem[size];
        }
    };
    //Parcelable Stuff -End
}
