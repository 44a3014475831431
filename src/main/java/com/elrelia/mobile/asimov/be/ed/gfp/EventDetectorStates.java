/*
 * Three detector states, each holding a description string equal to its own constant name,
 * returned by getDescription.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

public enum EventDetectorStates {
    SEARCH_FOR_EVENT("SEARCH_FOR_EVENT"),
    IN_EVENT("IN_EVENT"),
    WAITING_TO_END_EVENT("WAITING_TO_END_EVENT");

    private String description;

    EventDetectorStates(String desc){
        description = desc;
    }

    String getDescription(){
        return this.description;
    }
}
