/*
 * String preference wrapper over one key that writes a default only when the key is absent and
 * commits changes synchronously.
 */
package com.dorvira.common.PreferenceType;

import android.content.SharedPreferences;

public class DataSetString{
	String Tag;
	SharedPreferences Container;
	
	public DataSetString(String Tag,String defValue, SharedPreferences Container, SharedPreferences.Editor editor){
		if(!Container.contains(Tag)){
			editor.putString(Tag, defValue);
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	
	public DataSetString(String Tag,String defValue,SharedPreferences Container){
		if(!Container.contains(Tag)){
			Container.edit().putString(Tag, defValue).commit();
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	public void setValue(String Value){
		String preValue = getValue() ;
		// A null stored value always causes a write, and an equal string skips it. Passing null
		// while the stored value is non-null also writes, since equals(null) is false.
		if(preValue == null || !preValue.equals(Value)){
			synchronized (this) {
				Container.edit().putString(Tag, Value).commit();
			}
		}
	}
	
	public String getValue(){
		synchronized (this) {
			// Returns null when the key is missing.
			return Container.getString(Tag, null);
		}
	}
}
