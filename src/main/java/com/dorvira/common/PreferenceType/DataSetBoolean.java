/*
 * Boolean preference wrapper that can hold a temporary in-memory value while a write is pending.
 * SwitchValue flips the value in memory at once through Virtualable, then queues a background task
 * that commits it and drops the in-memory copy. getValue returns that copy while it is active.
 * Both constructors write the default only when the key is absent.
 */
package com.dorvira.common.PreferenceType;

import android.content.SharedPreferences;

import com.dorvira.alyac.AYApp;

public class DataSetBoolean extends Virtualable<Boolean>{
	String Tag;
	SharedPreferences Container;
	
	/**
	 * This form only stages the default in the caller's editor, and nothing is stored until the
	 * caller commits it.
	 */
	public DataSetBoolean(String Tag,boolean defValue, SharedPreferences Container, SharedPreferences.Editor editor){
		if(!Container.contains(Tag)){
			editor.putBoolean(Tag, defValue);
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	
	public DataSetBoolean(String Tag,boolean defValue,SharedPreferences Container){
		if(!Container.contains(Tag)){
			Container.edit().putBoolean(Tag, defValue).commit();
		}
		this.Tag = Tag;
		this.Container = Container;
	}
	public void SwitchValue(){
		boolean val = getValue() ;
		setVirtualValue(!val);
		
		AYApp.getInstance().getThreadCollection().pushTask(new Runnable() {
			
			@Override
			public void run() {
				synchronized (DataSetBoolean.this) {
					Container.edit().putBoolean(Tag,getValue()).commit();
					releaseVirtual() ;
				}
			}
		});
	}
	public void setValue(boolean Value){
		if(getValue() != Value){
			synchronized (DataSetBoolean.this) {
				Container.edit().putBoolean(Tag, Value).commit();
				releaseVirtual() ;
			}
		}
	}
	public boolean getValue(){
		boolean val ;
		if(isVirtual() == true){
			val = getVirtualValue() ;
		}else{
			synchronized (DataSetBoolean.this) {
				val = Container.getBoolean(Tag, false) ;
			}
		}
		return val ;
	}
}
