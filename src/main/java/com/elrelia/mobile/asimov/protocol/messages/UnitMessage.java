/*
 * Adds target address, target port, timestamp and unit id entries to the BaseMessage map; the port
 * is stored under the key "sourcePort".
 */
package com.elrelia.mobile.asimov.protocol.messages;

public abstract class UnitMessage extends BaseMessage{

	private static final String KEY_TARGET_ADDRESS = "targetAddress";
	private static final String KEY_TARGET_PORT = "sourcePort";
	
	public byte[] getTargetAddress() {
		return getByteArray(KEY_TARGET_ADDRESS);
	}

	/**
	 * Unboxes through getInteger, so reading before setTargetPort throws NullPointerException; the
	 * other int and long getters behave the same way.
	 */
	public int getTargetPort() {
		return getInteger(KEY_TARGET_PORT);
	}

	public long getTimestamp() {
		return getLong("timestamp");
	}

	public int getUnitId() {
		return getInteger("unitId");
	}

	public void setTargetAddress(byte[] value) {
		setByteArray(KEY_TARGET_ADDRESS, value);
	}

	public void setTargetPort(int value) {
		setInteger(KEY_TARGET_PORT, value);
	}

	public void setTimestamp(long value) {
		setLong("timestamp", value);
	}

	public void setUnitId(int value) {
		setInteger("unitId", value);
	}

}
