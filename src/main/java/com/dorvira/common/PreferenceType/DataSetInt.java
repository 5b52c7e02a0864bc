/*
 * Int preference wrapper over one SharedPreferences key that writes a default only when the key is
 * missing and commits each change synchronously. getValue returns -1 when the key is absent.
 */
package com.dorvira.common.PreferenceType;

import android.content.SharedPreferences;

public class DataSetInt{
	String Tag;
	SharedPreferences Container;

	/**
	 * Only stages the default in the given editor, which the caller must commit.
	 */
	public DataSetInt(String Tag,int defValue, SharedPreferences Container, SharedPreferences.Editor editor){
		if(!Container.contains(Tag)){
			editor.putInt(Tag, defValue);
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	
	public DataSetInt(String Tag,int defValue,SharedPreferences Container){
		if(!Container.contains(Tag)){
			Container.edit().putInt(Tag, defValue).commit();
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	public void setValue(int Value){
		// An unchanged value skips the commit.
		if(getValue() != Value){
			synchronized (this) {
				Container.edit().putInt(Tag, Value).commit();
			}
		}
	}
	public void IncValue(){
		int prev = getValue() ;
		synchronized (this) {
			Container.edit().putInt(Tag, prev+1).commit();
		}
	}
	public int getValue(){

		synchronized (this) {
			return Container.getInt(Tag, -1);
		}
		
	}
}
