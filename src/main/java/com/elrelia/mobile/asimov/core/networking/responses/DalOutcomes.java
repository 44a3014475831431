/*
 * Result codes for network and data-layer operations, each with an optional message and tag.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public enum DalOutcomes {

    REQUEST_NETWORK_FAILED(""),
    REQUEST_NO_NETWORK(""),
    RESPONSE_FAILED(""),
    RESPONSE_EMPTY(""),
    UNIQUE_TREATMENT(""),
    UNAUTHORIZED_REQUEST(""),
    REST_CALL_FINISHED(""),
    NO_BLE_HARDWARE(""),
    REQUEST_CANCELED("")
    ;

    private String message;
    private Object tag;

    /**
     * Every constant starts with an empty message and a null tag.
     */
    DalOutcomes(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Each constant is one shared instance, so this setter and setTag change the value seen by
     * every holder of that constant. Both return this so that calls can be chained.
     */
    public DalOutcomes setMessage(String message) {
        this.message = message;
        return this;
    }

    public DalOutcomes setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
