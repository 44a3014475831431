/*
 * Stores all message data in a string-keyed HashMap; subclasses read and write it by key through
 * typed getters and setters. The constructor records the concrete class's simple name under
 * "__type__". Equality and hashing use only the map, so two messages match when every entry, that
 * name included, is equal. Reads go through a private lookup that returns null for absent keys and
 * otherwise converts the stored value to the requested type.
 */
package com.elrelia.mobile.asimov.protocol.messages;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMessage implements Message {
	
	private Map<String, Object> map;
	
	@SuppressWarnings("unchecked")
	private <T> T get(String key, Class<T> clazz)
	{
		// An absent key gives null. A key present with a null value reaches convertTo, where
		// object.getClass() throws NullPointerException.
		if(!containsKey(key)) return null;
		return convertTo(get(key), clazz);
	}
	
	public Object get(Object key) {
		return map.get(key);
	}

	public BaseMessage() {
		map = new HashMap<String, Object>();
		put("__type__", getClass().getSimpleName());
	}
	
	private boolean containsKey(Object key) {
		return map.containsKey(key);
	}
	
	/**
	 * A value that is already an instance of the class is returned as is, and String targets use
	 * toString(). Integer, Long, Double, Short and Float come from any Number or from a parsed
	 * String: Integer 7 asked as Long gives 7L, "12" asked as Integer gives 12, and text that
	 * cannot be parsed throws NumberFormatException. Boolean accepts a Boolean, parsed text, or a
	 * Number that is true when its int value is nonzero. Any other combination gives null.
	 */
	@SuppressWarnings("unchecked")
	private <T> T convertTo(Object object, Class<T> clazz)
	{
		// If the object type is assignable to the class type just cast and
		// return it back
		if(clazz.isAssignableFrom(object.getClass()))
		{
			return (T) object;
		}
		else if(clazz.equals(String.class))
		{
			return (T) object.toString();
		}
		else if(Number.class.isAssignableFrom(clazz))
		{
			if(object instanceof Number)
			{
				final Number n = (Number) object;
				if(clazz.equals(Integer.class))
				{
					return (T) ((Integer) n.intValue());
				}
				else if(clazz.equals(Long.class))
				{
					return (T) ((Long) n.longValue());
				}
				else if(clazz.equals(Double.class))
				{
					return (T) ((Double) n.doubleValue());
				}
				else if(clazz.equals(Short.class))
				{
					return (T) ((Short) n.shortValue());
				}
				else if(clazz.equals(Float.class))
				{
					return (T) ((Float) n.floatValue());
				}
			}
			else if(object instanceof String)
			{
				final String s = (String) object;
				if(clazz.equals(Integer.class))
				{
					return (T) ((Integer) Integer.parseInt(s));
				}
				else if(clazz.equals(Long.class))
				{
					return (T) ((Long) Long.parseLong(s));
				}
				else if(clazz.equals(Double.class))
				{
					return (T) ((Double) Double.parseDouble(s));
				}
				else if(clazz.equals(Short.class))
				{
					return (T) ((Short) Short.parseShort(s));
				}
				else if(clazz.equals(Float.class))
				{
					return (T) ((Float) Float.parseFloat(s));
				}
			}
		}
		else if(clazz.equals(Boolean.class))
		{
			if(object instanceof Boolean)
			{
				return (T) object;
			}
			else if(object instanceof String)
			{
				return (T) ((Boolean) Boolean.parseBoolean((String) object));
			}
			else if(object instanceof Number)
			{
				return (T) ((Boolean) (((Number) object).intValue() != 0));
			}
		}
		else
		{
			if(clazz.isAssignableFrom(Map.class) && object instanceof Map) return (T) object;
		}
		
		return null;
	}

	public boolean equals(Object o) {
		return o instanceof BaseMessage && map.equals(((BaseMessage) o).map);
	}

	public int hashCode() {
		return map.hashCode();
	}

	/**
	 * The result is unboxed, so a missing or unconvertible key throws NullPointerException;
	 * getDouble, getInteger, getLong and getShort behave the same way.
	 */
	protected boolean getBoolean(String key) {
		return get(key, Boolean.class);
	}

	/**
	 * Only a stored byte[] is returned, since convertTo has no rule for arrays.
	 */
	protected byte[] getByteArray(String key) {
		return get(key, byte[].class);
	}

	protected double getDouble(String key) {
		return get(key, Double.class);
	}

	protected int getInteger(String key) {
		return get(key, Integer.class);
	}

	protected long getLong(String key) {
		return get(key, Long.class);
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getMap(String key) {
		return get(key, Map.class);
	}

	protected short getShort(String key) {
		return get(key, Short.class);
	}

	protected String getString(String key) {
		return get(key, String.class);
	}

	public Object put(String key, Object value) {
		return map.put(key, value);
	}

	protected void setBoolean(String key, boolean value) {
		put(key, value);
	}

	protected void setByteArray(String key, byte[] value) {
		put(key, value);
	}

	protected void setDouble(String key, double value) {
		put(key, value);
	}

	protected void setInteger(String key, int value) {
		put(key, value);
	}

	protected void setLong(String key, long value) {
		put(key, value);
	}

	public void setMap(String key, Map<String, Object> value) {
		put(key, value);
	}

	protected void setShort(String key, short value) {
		put(key, value);
	}

	protected void setString(String key, String value) {
		put(key, value);
	}
}
