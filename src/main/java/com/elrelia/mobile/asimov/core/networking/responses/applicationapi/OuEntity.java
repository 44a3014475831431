/*
 * Describes one scored entry, an OU, driver or vehicle, with display name, safety score and level,
 * distance, driving time, idling rate and active flag, filled by Gson from the JSON keys named in
 * each @SerializedName. The public getters and setters route through the realmGet$/realmSet$
 * accessors, so the same calls reach the stored values when the instance is a Realm proxy. isOU,
 * isDriver and isVehicle test entityType against 0, 1 and 2. getMockData builds a two-entry
 * PaginatedListResponse with fixed values.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/*
 * Entity types:
 * 0  <==> OUEntity,
 * 1  <==> Driver,
 * 2  <==> Vehicle
 *
 * */
public class OuEntity extends RealmObject implements Serializable,
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxyInterface
{
    /**
     * id and safetyScore are boxed and may be null after parsing; the other numeric fields are
     * primitives that read 0 when their key is missing, and isActive reads false.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("safetyScore")
	public Integer safetyScore;
    @SerializedName("distanceIn100M")
    public int distanceIn100M;
    @SerializedName("drivingSeconds")
    public int drivingSeconds;
    @SerializedName("entityType")
    public int entityType;
    @SerializedName("isActive")
    public boolean isActive;
    @SerializedName("safetyLevel")
    public int safetyLevel;
    @SerializedName("idlingRate")
    public int idlingRate;

    public OuEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds an entry of type 0 and an entry of type 1, adds both to a new RealmList and pairs it
     * with a Paging of page 0, size 25, one page and 18 total records; 18 records at page size 25
     * need ceil(18/25) = 1 page, which matches that pageCount.
     */
    public static PaginatedListResponse<OuEntity> getMockData()
    {
        PaginatedListResponse<OuEntity> mock = new PaginatedListResponse<>();
        RealmList<OuEntity> realmList = new RealmList<>();
        OuEntity o = new OuEntity();

        o.setDisplayName("V5 under mix OUs");
        o.setSafetyScore(105);
        o.setDistanceIn100M(19344);
        o.setDrivingSeconds(187236);
        o.setEntityType(0);
        o.setActive(true);
        o.setId(29160);
        o.setSafetyLevel(1);
        // idlingRate has no public setter, so it is set through realmSet$idlingRate directly.
        o.realmSet$idlingRate(0);

        OuEntity o1 = new OuEntity();
        o1.setDisplayName("test demo");
        o1.setSafetyScore(207);
        o1.setDistanceIn100M(4438);
        o1.setDrivingSeconds(22440);
        o1.setEntityType(1);
        o1.setActive(true);
        o1.setId(271585);
        o1.setSafetyLevel(3);
        o1.realmSet$idlingRate(0);

        realmList.add(o);
        realmList.add(o1);
        mock.data = realmList;
        mock.paging = new Paging();
        mock.paging.setPageNo(0);
        mock.paging.setPageSize(25);
        mock.paging.setPageCount(1);
        mock.paging.setTotalRecordCount(18);
        return mock;
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }


    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    /**
     * This getter and the other int getters return the stored value unchanged, with no conversion
     * of units.
     */
    public int getDistanceIn100M() {
        return realmGet$distanceIn100M();
    }

    public void setDistanceIn100M(int distanceIn100M) {
        realmSet$distanceIn100M(distanceIn100M);
    }

    public int getEntityType() {
        return realmGet$entityType();
    }

    public void setEntityType(int entityType) {
        realmSet$entityType(entityType);
    }

    /**
     * Any entityType other than 0, 1 or 2 makes isOU, isDriver and isVehicle all return false.
     */
    public boolean isDriver()
    {
        return (realmGet$entityType() == 1);
    }

    public boolean isOU() { return (realmGet$entityType() == 0); }

    public boolean isVehicle() { return (realmGet$entityType() == 2); }

    /**
     * realmGet$id returns a boxed Integer that is unboxed here, so id must be set before getId is
     * called; a null id throws NullPointerException.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getSafetyLevel() {
        return realmGet$safetyLevel();
    }

    public void setSafetyLevel(int safetyLevel) {
        realmSet$safetyLevel(safetyLevel);
    }

    /**
     * Returns the boxed value, so callers get null when the response had no safetyScore.
     */
    public Integer getSafetyScore() {
        return realmGet$safetyScore();
    }

    /**
     * The int argument is boxed on the way in, so this setter cannot store null;
     * realmSet$safetyScore accepts null.
     */
    public void setSafetyScore(int safetyScore) {
        realmSet$safetyScore(safetyScore);
    }

    public int getDrivingSeconds() {
        return realmGet$drivingSeconds();
    }

    public void setDrivingSeconds(int drivingSeconds) {
        realmSet$drivingSeconds(drivingSeconds);
    }

    public int getIdlingRate() {
        return realmGet$idlingRate();
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    /**
     * The setter is named setActive, while the field and its getter keep the "is" prefix; both
     * paths go through realmSet$isActive and realmGet$isActive.
     */
    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public int realmGet$distanceIn100M() {
        return distanceIn100M;
    }

    @Override
    public int realmGet$drivingSeconds() {
        return drivingSeconds;
    }

    @Override
    public int realmGet$entityType() {
        return entityType;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$idlingRate() {
        return idlingRate;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public int realmGet$safetyLevel() {
        return safetyLevel;
    }

    @Override
    public Integer realmGet$safetyScore() {
        return safetyScore;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$distanceIn100M(int distanceIn100M) {
        this.distanceIn100M = distanceIn100M;
    }

    @Override
    public void realmSet$drivingSeconds(int drivingSeconds) {
        this.drivingSeconds = drivingSeconds;
    }

    @Override
    public void realmSet$entityType(int entityType) {
        this.entityType = entityType;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$idlingRate(int idlingRate) {
        this.idlingRate = idlingRate;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$safetyLevel(int safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    @Override
    public void realmSet$safetyScore(Integer safetyScore) {
        this.safetyScore = safetyScore;
    }
}
