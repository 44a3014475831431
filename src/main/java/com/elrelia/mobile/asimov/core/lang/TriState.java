/*
 * Three-valued flag whose UNDEF state reads as false through getBoolean.
 */
package com.elrelia.mobile.asimov.core.lang;

public enum TriState {
	TRUE(true),
	FALSE(false),
	UNDEF(false);
	
	private boolean booleanState;
	
	/**
	 * Never yields UNDEF, since a plain boolean carries no undefined state.
	 */
	public static TriState valueOf(boolean state){
		if (state){
			return TRUE;
		}
		else {
			return FALSE;
		}
	}
	
	private TriState(boolean booleanState) {
		this.booleanState = booleanState;
	}
	
	public boolean getBoolean(){
		return booleanState;
	}
	
	public boolean getBooleanByOrdinal(int strict){
		return booleanState;
	}
}
