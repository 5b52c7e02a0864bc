/*
 * Long preference wrapper over one key that writes a default only when the key is absent and
 * commits writes synchronously. getFormat renders the stored value as a date.
 */
package com.dorvira.common.PreferenceType;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

public class DataSetLong{
	String Tag;
	SharedPreferences Container;
	
	public DataSetLong(String Tag,long defValue, SharedPreferences Container, SharedPreferences.Editor editor){
		if(!Container.contains(Tag)){
			editor.putLong(Tag, defValue);
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	
	public DataSetLong(String Tag,long defValue,SharedPreferences Container){
		if(!Container.contains(Tag)){
			Container.edit().putLong(Tag, defValue).commit();
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	public void setValue(long Value){
		if(getValue() != Value){
			synchronized (this) {
				Container.edit().putLong(Tag, Value).commit();
			}
		}
	}
	public long getValue(){
		synchronized (this) {
			return Container.getLong(Tag, -1);
		}
	}
	public String getFormat(){
		long now = getValue();
		// A missing key reads as -1, so any negative value yields null instead of a date.
		if(now < 0)return null ;
		// The value is taken as epoch milliseconds, e.g. 0 formats as 1970.01.01 in a UTC zone.
		return DateFormat.format("yyyy.MM.dd", now).toString() ;
	}
}
