/*
 * Adds a session id, stored as a long under "sessionId", to the unit message map.
 */
package com.elrelia.mobile.asimov.protocol.messages;

public abstract class SessionMessage extends UnitMessage{

	public long getSessionId() {
		return getLong("sessionId");
	}
	

	public void setSessionId(long sessionId) {
		setLong("sessionId", sessionId);
	}

	

}
