/*
 * Empty class; ByteUtil compares types against UShort.class to choose unsigned 16-bit conversion.
 */
package com.elrelia.mobile.asimov.v5.parameters;

public class UShort {
	
}
