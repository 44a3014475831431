/*
 * Realm-stored record that pairs a unit id with one message's JSON text, keyed by a long
 * messageId. The two-argument constructor leaves messageId at zero until setMessageId is called.
 */
package com.elrelia.mobile.asimov.managers.logs;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LogServerMessageWrapper extends RealmObject {

    @PrimaryKey
    private long messageId;

    private long unitId;
    private String jsonString;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public LogServerMessageWrapper() {
    }

    public LogServerMessageWrapper(long unitId, String jsonString) {
        this.unitId = unitId;
        this.jsonString = jsonString;
    }

    public String getJsonString() {
        return jsonString;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

}
