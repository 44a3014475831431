/*
 * Realm row that holds one serialized outgoing message as a JSON string, the unit id it was saved
 * under, and a message id set separately through setMessageId.
 */
package com.elrelia.mobile.asimov.networking.mobileServer;

import io.realm.RealmObject;

public class MobileServerMessageWrapper extends RealmObject {
	
	private long messageId;
	private String jsonString;
	private long unitId;
	
	public MobileServerMessageWrapper(long unitId, String json) {
		super();
		this.unitId = unitId;
		this.jsonString = json;
	}

	/**
	 * Realm needs a public no-argument constructor to create instances of managed objects.
	 */
	public MobileServerMessageWrapper() {
		super();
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

	public void setMessageId(long id) {
		this.messageId = id;
		
	}

}
