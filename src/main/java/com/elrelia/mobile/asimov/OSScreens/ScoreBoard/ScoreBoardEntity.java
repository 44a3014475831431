/*
 * Wraps an OuEntity so scoreboard code can read and write its fields through plain getters and
 * setters. Each accessor forwards to the wrapped object's realm accessors, so setter changes land
 * on that same shared object.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;

public class ScoreBoardEntity {

    private OuEntity entity;

    /**
     * The entity must be non-null, because every getter and setter except getEntity dereferences
     * it.
     */
    public ScoreBoardEntity(OuEntity entity) {
        this.entity = entity;
    }

    public OuEntity getEntity() {
        return entity;
    }

    public String getDisplayName() {
        return entity.realmGet$displayName();
    }

    public long getDistanceIn100M() {
        return entity.realmGet$distanceIn100M();
    }


    public long getDrivingSeconds() {
        return entity.realmGet$drivingSeconds();
    }

    public int getEntityType() {
        return entity.realmGet$entityType();
    }

    public int getId() {
        return entity.realmGet$id();
    }

    public int getSafetyLevel() {
        return entity.realmGet$safetyLevel();
    }

    /**
     * A null score from the wrapped entity reads as 0, so callers of this method get no unboxing
     * failure.
     */
    public int getSafetyScore() {
        return entity.realmGet$safetyScore() == null ? 0 : entity.realmGet$safetyScore();
    }

    public int getIdlingRate() {
        return entity.getIdlingRate();
    }

    public boolean isActive() {
        return entity.realmGet$isActive();
    }

    /**
     * Entity type 0 marks a group; any other type value counts as a non-group entity.
     */
    public boolean isGroupEntity() {
        return getEntityType() == 0;
    }

    public void setActive(boolean active) {
        entity.realmSet$isActive(active);
    }

    public void setDisplayName(String displayName) {
        entity.realmSet$displayName(displayName);
    }

    public void setDistanceIn100M(int distanceIn100M) {
        entity.realmSet$distanceIn100M(distanceIn100M);
    }

    public void setDrivingSeconds(int drivingSeconds) {
        entity.realmSet$drivingSeconds(drivingSeconds);
    }

    public void setEntityType(int entityType) {
        entity.realmSet$entityType(entityType);
    }

    public void setSafetyLevel(int safetyLevel) {
        entity.realmSet$safetyLevel(safetyLevel);
    }

    public void setSafetyScore(int safetyScore) {
        entity.realmSet$safetyScore(safetyScore);
    }
}
