package com.elrelia.mobile.asimov.core.lang;

import android.text.TextUtils;

import java.util.Map;

/**
 * This class acts as type converter for primitive objects
 */
public class TypeUtils {
	
	/**
	 * This method converts the given source object 'value' to the given target type 'type'
	 * @param value the source object to be converted
	 * @param type the required target class to which the value should be converted.
	 * @return an object of the required type initialized with the value of the given source object
	 * 		   or 'null' if conversion failed.
	 */
	public static <T> T convertTo(Object value, Class<T> type) {
		// value must be non-null, because getClass is called before any check. A value already of
		// the target type, or a subtype of it, is returned as is.
		if (type.isAssignableFrom(value.getClass())){
			return (T)value;
		}
		if (type.equals(String.class)){
			return (T)value.toString();
		}
		// Narrowing goes through Number's xValue methods, so 3.9 converted to Integer gives 3.
		// Other Number targets such as BigDecimal fall through to null.
		if (Number.class.isAssignableFrom(type)){
			if (value instanceof Number){
				Number number = (Number)value;
							
				//2: if target type is Integer and source is a number, return its value.
				if (type.equals(Integer.class)){
					return (T) Integer.valueOf(number.intValue());
				}
				//3: if target type is Long and source is a number, return its value.
				else if (type.equals(Long.class)){		
					return (T) Long.valueOf(number.longValue());
				}
				//4: if target type is Double and source is a number, return its value.
				else if (type.equals(Double.class)){		
					return (T) Double.valueOf(number.doubleValue());
				}
				//5: if target type is Short and source is a number, return its value.
				else if (type.equals(Short.class)){		
					return (T) Short.valueOf(number.shortValue());
				}
				//6: if target type is Float and source is a number, return its value.
				else if (type.equals(Float.class)){
					return (T) Float.valueOf(number.floatValue());
				}
			}
			else if (value instanceof String){
				String number = (String) value;
				
				// An empty string yields -1 converted to the requested numeric type.
				if (TextUtils.isEmpty(number)){
					return convertTo(Integer.valueOf(-1), type);
				}
				// Non-numeric text makes the wrapper's valueOf throw NumberFormatException, so no
				// null is returned here.
				if (type.equals(Integer.class)){
					return (T) Integer.valueOf(number);
				}
				else if (type.equals(Long.class)){
					return (T) Long.valueOf(number);
				}
				else if (type.equals(Double.class)){
					return (T) Double.valueOf(number);
				}
				else if (type.equals(Short.class)){
					return (T) Short.valueOf(number);
				}
				else if (type.equals(Float.class)){
					return (T) Float.valueOf(number);
				}
			}
		}
		else if (type.equals(Boolean.class)){
			if (value instanceof Boolean){
				return (T) value;
			}
			else if (value instanceof String) {
				String v = (String)value;								
				// "0"/"1" and case-insensitive "yes"/"no" are recognised first. Anything else is
				// true only for "true", ignoring case.
				if ("0".equals(v) || "1".equals(v)){
					return (T) Boolean.valueOf("1".equals((String)value));
				}		
				else if ("yes".equalsIgnoreCase((String)value) || "no".equalsIgnoreCase((String)value)){
					String strValue = (String)value;
					return (T) Boolean.valueOf("yes".equalsIgnoreCase(strValue));
				}
				else {
					return (T) Boolean.valueOf((String)value);
				}
			}
			else if (value instanceof Number) {
				Number number = (Number)value;
				// Any nonzero int value is true. Fractions are truncated first, so 0.5 gives
				// false.
				if (number.intValue() == 0 || number.intValue() == 1){
					return (T) Boolean.valueOf(number.intValue() == 1);
				}
				return (T) Boolean.valueOf(number.intValue() != 0);
			}
		}		
		//7: if target type is a map and its value is a map, return its value.			
		else if (type.isAssignableFrom(Map.class)){
			if (value instanceof Map){
				return (T) value;
			}
		}
		
		return null;
	}

}
