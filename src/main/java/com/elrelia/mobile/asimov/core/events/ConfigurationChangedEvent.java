/*
 * Carries a configuration change as a local broadcast. postEvent writes the parameter name and the
 * value's string form into an Intent with action EVENT_NAME. valueOf rebuilds the event from such
 * an Intent. The typed getters return the converted value only when asked for this event's own
 * parameter name and otherwise hand back the caller's default, so one listener can test several
 * parameters against one event.
 */
package com.elrelia.mobile.asimov.core.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrelia.mobile.asimov.Application;

public class ConfigurationChangedEvent {

	public static final String EVENT_NAME = "com.elrelia.ConfigurationChanged";

	private static final String PARAMETER_VALUE_KEY = "parameterValue";

	private static final String PARAMETER_NAME_KEY = "parameterName";

	private final String name;
	
	private final String value;
	
	private ConfigurationChangedEvent(String aName, String aStringValue){
		name = aName;
		value = aStringValue;
	}
	
	public static void postEvent(String aParameterName, Object aValue) {
		Intent intentPush = new Intent(EVENT_NAME);
		intentPush.putExtra(PARAMETER_NAME_KEY, aParameterName);
		// A null value is sent as a null extra and comes back as a null value, which isNull
		// reports.
		String strValue = (aValue != null) ? aValue.toString() : null;
		intentPush.putExtra(PARAMETER_VALUE_KEY, strValue);

		Context applicationContext = Application.getContextFromApplicationClass();
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(applicationContext);
		manager.sendBroadcast(intentPush);
	}

	public static ConfigurationChangedEvent valueOf(Intent aBroadcastIntent) {
		// Returns null for a null intent, another action, or a missing parameter name.
		if (aBroadcastIntent != null && EVENT_NAME.equals(aBroadcastIntent.getAction())) {
			String paramName = aBroadcastIntent.getStringExtra(PARAMETER_NAME_KEY);
			if (paramName != null) {
				String paramValue = aBroadcastIntent.getStringExtra(PARAMETER_VALUE_KEY);
				return new ConfigurationChangedEvent(paramName, paramValue);
			}
		}
		return null;
	}
	
	public boolean getBooleanValue(String aParameterName, boolean aDefault){
		if(name.equals(aParameterName)){
			// Boolean.valueOf gives true only for "true" in any case. Any other text, or a null
			// value, yields false, and the default is not used.
			return value!=null?Boolean.valueOf(value):false;
		}else 
			return aDefault;
	}

	public double getDoubleForNameOrDefault(String aParameterName, double aDefault) {
		if(name.equals(aParameterName)){
			// A null value yields NaN rather than the default. Text that is not a number throws
			// NumberFormatException.
			return value!=null?Double.valueOf(value):Double.NaN;
		}else 
			return aDefault;
	}

	public int getIntegerForNameOrDefault(String aParameterName, int aDefault) {
		if(name.equals(aParameterName)){
			// A null value yields Integer.MAX_VALUE. Text like "12.5" throws
			// NumberFormatException.
			return value!=null?Integer.valueOf(value):Integer.MAX_VALUE;
		}else 
			return aDefault;
	}

	public String getName() {
		return name;
	}

	public String getValueForNameOrDefault(String aParameterName, String aDefault) {
		if(name.equals(aParameterName)){
			return value;
		}else 
			return aDefault;
	}

	public boolean isNull(){
		return value==null;
	}
}
