/*
 * Gson adapter with no state, shared through INSTANCE, that maps a RealmList of RealmInteger to a
 * JSON array and back; write and read treat null the same way, so a list keeps its length and
 * order on a round trip.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Reads a JSON array of numbers, e.g. [3,7], into a RealmList of RealmInteger and writes it back
 * the same way. A JSON null element becomes a RealmInteger holding null.
 */
public class RealmIntegerListTypeAdapter extends TypeAdapter<RealmList<RealmInteger>> {

    public static final RealmIntegerListTypeAdapter INSTANCE = new RealmIntegerListTypeAdapter();

    private RealmIntegerListTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, RealmList<RealmInteger> list) throws IOException {
        // A null list is written as JSON null rather than as an empty array.
        if (list == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (RealmInteger realmInteger : list) {
            // A missing element and a RealmInteger holding null both come out as JSON null.
            out.value(realmInteger == null ? null : realmInteger.getInteger());
        }
        out.endArray();
    }

    @Override
    public RealmList<RealmInteger> read(JsonReader in) throws IOException {
        // Checked before beginArray, so a whole-null value yields a null list instead of failing.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        RealmList<RealmInteger> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                list.add(new RealmInteger(null));
            } else {
                // nextInt throws on a value that is not a whole int, such as 3.5.
                list.add(new RealmInteger(in.nextInt()));
            }
        }
        in.endArray();
        return list;
    }
}
