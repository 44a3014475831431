/*
 * Stores an outgoing message in Realm as JSON text, together with its unit id and class type name,
 * keyed by messageId. Each constructor, including the no-arg one Realm requires, draws a fresh key
 * for this class from PrimaryKeyFactory.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.elrelia.mobile.asimov.database.PrimaryKeyFactory;
import com.elrelia.mobile.asimov.utilities.annotations.DoNotStrip;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@DoNotStrip
public class V5MessageWrapper extends RealmObject {
    @PrimaryKey
    long messageId;
    String classTypeName;
    long unitId;
    String jsonString;

    public V5MessageWrapper() {
        super();
        this.messageId = PrimaryKeyFactory.nextKey(V5MessageWrapper.class);
    }

    public V5MessageWrapper(long unitId, String jsonString, String classTypeName) {
        super();
        this.messageId = PrimaryKeyFactory.nextKey(V5MessageWrapper.class);
        this.jsonString = jsonString;
        this.unitId = unitId;
        this.classTypeName = classTypeName;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public long getMessageId() {
        return messageId;
    }

    /**
     * Overwrites the generated key. Because messageId is the Realm primary key, the new value must
     * stay unique among stored wrappers.
     */
    public void setMessageIdForHigherPriorityInBatchMaking(long messageId) {
        this.messageId = messageId;
    }
}
