/*
 * Base class holding an optional in-memory override value and a flag that says whether the
 * override is active.
 */
package com.dorvira.common.PreferenceType;

public abstract class Virtualable<DataType> {
	boolean haveVirtual = false;
	DataType VirtualValue;
	
	protected void setVirtualValue(DataType val){
		haveVirtual = true;
		VirtualValue = val;
	}
	protected void releaseVirtual(){
		// Only the flag is cleared, and the old value stays but is ignored.
		haveVirtual = false;
	}
	protected DataType getVirtualValue(){
		return VirtualValue ;
	}
	protected boolean isVirtual(){
		return haveVirtual;
	}
}
