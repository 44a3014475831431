/*
 * Holds nine speed-dial slots and converts them to and from a JSON string. It uses one shared Gson
 * instance, passed through the GsonInstrumentation wrapper. readFrom turns a null or empty string
 * into a default layout in which slot 0 is the emergency call. saveTo produces the JSON string
 * that readFrom parses back.
 */
package com.elrelia.mobile.asimov.domain;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Save the Speed dial info with serialization/de-serialization as a JSON string.
 */
@Instrumented
public class SpeedDial {

    public enum Type {
        EMERGENCY_CALL, CALL
    }

    public static class Item {

        public Item() {
            displayName = null;
            phoneNumber = null;
            photoId = 0;
        }

        public Type type;
        public String displayName;
        public String phoneNumber;
        public long photoId;
    }

    /**
     * A new object has nine slots, all null until they are filled. createDefault fills every slot.
     */
    public Item items[] = new Item[9];

    /**
     * One Gson instance is shared by readFrom and saveTo across all instances.
     */
    static GsonBuilder gsonBuilder = new GsonBuilder();
    static Gson gson = gsonBuilder.create();
    
    public static SpeedDial readFrom(String value) {
        // A missing or empty stored value gives the default layout instead of a parse.
        if (value == null || value.length() == 0)
            return createDefault();
        
        Gson gson = SpeedDial.gson;
        return (SpeedDial) (gson == null ? gson.fromJson(value, SpeedDial.class)
                : GsonInstrumentation.fromJson(gson,value, SpeedDial.class));
    }
    
    public String saveTo() {
        Gson gson = SpeedDial.gson;
        if (gson == null) return gson.toJson(this);
        return GsonInstrumentation.toJson(gson,this);
    }
    
    /**
     * Every slot gets a fresh Item, so none is null. Names and numbers stay null, photoId stays 0,
     * and only index 0 becomes EMERGENCY_CALL.
     */
    private static SpeedDial createDefault() {
        SpeedDial result = new SpeedDial();
        for (int i = 0; i < result.items.length; ++i) {
            result.items[i] = new Item();
            result.items[i].type = (i == 0) ? Type.EMERGENCY_CALL : Type.CALL;
        }
        return result;
    }
    
}
