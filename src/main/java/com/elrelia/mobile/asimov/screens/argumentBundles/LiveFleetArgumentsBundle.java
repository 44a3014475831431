/*
 * Carries one of three argument shapes to a live fleet screen: a landmark, a type with user type
 * and OU entity, or a list of filtered sub-OU ids. Each constructor sets only its own fields and
 * the rest keep their defaults.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

import java.util.ArrayList;
import java.util.List;

public class LiveFleetArgumentsBundle {
    /**
     * Values for type; the landmark and id-list constructors leave type at 0, which equals
     * REGULAR_TYPE.
     */
    public static final int REGULAR_TYPE = 0;
    public static final int ZOOM_TYPE = 1;

    private Landmark landmark;
    private int type;
    private OuEntity ouEntity;
    private UserType userType;
    /**
     * Starts as an empty list, so the getter gives null only if null is passed to the list
     * constructor.
     */
    private List<Integer> filteredSubOuIds = new ArrayList<>();


    public LiveFleetArgumentsBundle(Landmark landmark) {
        this.landmark = landmark;
    }

    public LiveFleetArgumentsBundle(int type, UserType userType, OuEntity ouEntity) {
        this.type     = type;
        this.userType = userType;
        this.ouEntity = ouEntity;
    }

    public LiveFleetArgumentsBundle(List<Integer> filteredSubOuIds) {
        this.filteredSubOuIds = filteredSubOuIds;
    }

    public List<Integer> getFilteredSubOuIds() {
        return filteredSubOuIds;
    }

    public Landmark getLandmark() {
        return landmark;
    }

    public OuEntity getOuEntity() {
        return ouEntity;
    }

    public int getType() {
        return type;
    }

    public UserType getUserType() {
        return userType;
    }

    /**
     * Clears only ouEntity and landmark; type, userType and the id list stay as they were.
     */
    public void reset() {
        ouEntity = null;
        landmark = null;
    }
}
