/*
 * Checks that RealmIntegerListTypeAdapter, registered with Gson for RealmList<RealmInteger>, reads
 * a JSON number array into RealmIntegers and writes the same text back. A JSON null in the array
 * becomes a RealmInteger holding null, and a null list stays null.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import org.junit.Test;

public class RealmIntegerListTypeAdapterTest {

    /** A response field of the type the adapter is registered for, as OuInfo.decendents. */
    static class Holder {
        /**
         * The field's type must match the registered TypeToken exactly; Gson picks a type adapter
         * by exact type.
         */
        RealmList<RealmInteger> decendents;
    }

    /** Registered as AsimovRestClient.createService registers it. */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {
            }.getType(), RealmIntegerListTypeAdapter.INSTANCE)
            .create();

    @Test
    public void numberArrayBecomesRealmIntegersAndBack() {
        Holder holder = gson.fromJson("{\"decendents\":[12,7,null]}", Holder.class);

        assertEquals(3, holder.decendents.size());
        assertEquals(Integer.valueOf(12), holder.decendents.get(0).getInteger());
        assertEquals(Integer.valueOf(7), holder.decendents.get(1).getInteger());
        // The null element is kept as an entry whose value is null, which is why the size is 3 and
        // not 2.
        assertNull(holder.decendents.get(2).getInteger());
        // Serializing gives back the input text exactly, null element included.
        assertEquals("{\"decendents\":[12,7,null]}", gson.toJson(holder));
    }

    @Test
    public void nullListStaysNull() {
        assertNull(gson.fromJson("{\"decendents\":null}", Holder.class).decendents);
    }
}
