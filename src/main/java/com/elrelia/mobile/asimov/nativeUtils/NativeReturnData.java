/*
 * Mutable payload with an integer command and a map of named values; typed setters box primitives
 * before storing them.
 */
package com.elrelia.mobile.asimov.nativeUtils;

import java.util.HashMap;

public class NativeReturnData {
	
	/**
	 * Shared key names for entries in dataMap.
	 */
	public final static String PARAM_COMMAND = "callbackCommand";
	public final static String PARAM_RET = "ret";
	
	public int command;
	public HashMap<String, Object> dataMap;
	
	public NativeReturnData() {
		super();
		dataMap = new HashMap<>();
	}
	
	/**
	 * Each setter overwrites any earlier value stored under the same field name, because
	 * HashMap.put replaces it.
	 */
	public void setDataBooleanField(String fieldName, boolean fieldValue) {
		dataMap.put(fieldName, Boolean.valueOf(fieldValue));
	}
	
	public void setDataDoubleField(String fieldName, double fieldValue) {
		dataMap.put(fieldName, Double.valueOf(fieldValue));
	}
	
	public void setDataIntegerField(String fieldName, int fieldValue) {
		dataMap.put(fieldName, Integer.valueOf(fieldValue));
	}
	
	public void setDataStringField(String fieldName, String fieldValue) {
		dataMap.put(fieldName, fieldValue);
	}

	
}
