/*
 * Packs a list of queued message wrappers into one JSON batch of the form
 * {"messages":[...],"unitId":n} and passes it, with the wrappers' message ids, to the network
 * service from V5CommFactory. If building the batch fails, the failure is logged and the DB
 * observer is told sending is done, with null in place of a result.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class V5EventToNetworkAdapter {
    private static final String V5_PROTOCOL_FIELD_MESSAGES = "messages";
    private static final String V5_PROTOCOL_FIELD_UNIT_ID = "unitId";
    public final String TAG;

    public V5EventToNetworkAdapter() {
        TAG = "V5EventToNetworkAdapter";
    }

    private void doLog(String string) {
        Logger.log("SJA", string, Logger.FILE_ONLY);

    }

    /**
     * Each stored JSON string is parsed back into an object so the batch nests real objects, not
     * escaped strings. Example: wrappers with ids 5 and 6 give the id list [5, 6] in the same
     * order as the messages. An empty list still sends "messages":[].
     */
    public void messageAvailable(List<V5MessageWrapper> messages, long unitId) {
        // Create a JSON array to hold all the messages by batching them in a JSONArray
        try {
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonMessages = new JsonArray();
            List<Long> smsgNumberList = new ArrayList<>();
            for (V5MessageWrapper messageWrapper : messages) {
                smsgNumberList.add(messageWrapper.getMessageId());
                // A wrapper whose JSON is not an object throws here, which abandons the whole
                // batch.
                final JsonObject jsonObject = jsonParser.parse(messageWrapper.getJsonString()).getAsJsonObject();
                jsonMessages.add(jsonObject);
            }

            JsonObject jsonBatch = new JsonObject();
            jsonBatch.add(V5_PROTOCOL_FIELD_MESSAGES, jsonMessages);
            jsonBatch.addProperty(V5_PROTOCOL_FIELD_UNIT_ID, unitId);

            Gson gson = new Gson();
            String jsonBatchString = GsonInstrumentation.toJson(gson, jsonBatch);

            // The id list travels with the payload so the send result can be matched to these
            // messages.
            V5CommFactory.getCommNetworkServiceV2().send(smsgNumberList, jsonBatchString);
        } catch (Exception e) {
            doLog("Failed to parse messages list into a JsonString with exception: " + e.getMessage());
            // On failure the observer is released with null, so it can move past this batch
            // attempt.
            V5CommFactory.getCommDBObserver().doneSending(null);
        }
    }
}
