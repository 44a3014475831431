/*
 * Top-level trip detail reply holding a version string, a list of Trip objects and a list of
 * TripDetailError objects, read by Gson from the keys Version, Trips and Errors and storable by
 * Realm. isErrorAvailable and getErrorMessage both treat a null or empty error list as no error.
 */
package com.elrelia.mobile.asimov.core.networking.responses.tripsummery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TripDetailResponse extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface {

    @SerializedName("Version")
    @Expose
    public String version;
    @SerializedName("Trips")
    @Expose
    public RealmList<Trip> trips;
    @SerializedName("Errors")
    @Expose
    public RealmList<TripDetailError> errors;


    /**
     * Both lists begin null, so a reply without Trips leaves realmGet$trips() null as well.
     */
    public TripDetailResponse()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$trips(null);
        realmSet$errors(null);
    }



    public boolean isErrorAvailable() {
        // Without an Errors key the list stays null, which counts as no errors.
        return realmGet$errors() != null && realmGet$errors().size() > 0;
    }

    /**
     * Returns only the first error's msg, so with two errors the second is ignored; with none it
     * returns an empty string.
     */
    public String getErrorMessage() {
        if (realmGet$errors() != null && realmGet$errors().size() > 0){
            // The cast is needed because realmGet$errors() returns a raw RealmList.
            return ((TripDetailError) realmGet$errors().get(0)).realmGet$msg();
        }else{
            return "";
        }
    }

    @Override
    public RealmList realmGet$errors() {
        return errors;
    }

    @Override
    public RealmList realmGet$trips() {
        return trips;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$errors(RealmList errors) {
        this.errors = errors;
    }

    @Override
    public void realmSet$trips(RealmList trips) {
        this.trips = trips;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Reflection reads every declared field, so new fields appear here without edits.
        return ToStringBuilder.reflectionToString(this);
    }

}
