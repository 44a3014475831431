/*
 * Map operations to carry out later, each able to carry a set of payload objects.
 */
package com.elrelia.mobile.asimov.enums;

import java.util.HashSet;
import java.util.Set;

public enum FutureInstructions {

    MOVE_CAMERA_WHILE_DRIVING,
    SET_GESTURES_ENABLED,
    MOVE_CAMERA,
    ADD_MARKER,
    ADD_ANNOTATIONS_WITH_CALLBACK_AS_MARKERS,
    DRAW_POLY_LINE,
    SET_MY_LOCATION_ICON,
    ADD_CLICK_LISTENER,
    REMOVE_UI_COMPASS,
    SHOW_ANNOTATION_INFO_WINDOW,
    SET_MAP_BOUNDS,
    ADD_START_END_MARKER,
    ANIMATE_TO_POSITION,
    ADD_ITEMS_TO_CLUSTER_MANAGER,
    DISPLAY_FLEET_HOT_SPOTS,
    ANIMATE_CAMERA;

    /**
     * Each constant is a single shared instance, so its payload set is shared by every user and
     * grows across calls; nothing here clears it.
     */
    private Set<Object> instructionPayLoad = new HashSet<>();

    /**
     * Returns the same constant to allow chaining; a HashSet drops equal duplicates and keeps no
     * insertion order.
     */
    public FutureInstructions addInstructionPayLoad(Object object){
        instructionPayLoad.add(object);
        return this;
    }

    public Set<Object> getInstructionPayLoad(){
        return instructionPayLoad;
    }
}
