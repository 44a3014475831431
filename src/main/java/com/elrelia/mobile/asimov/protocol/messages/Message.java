/*
 * Marker interface with no members; BaseMessage implements it.
 */
package com.elrelia.mobile.asimov.protocol.messages;

public interface Message {
	
}
