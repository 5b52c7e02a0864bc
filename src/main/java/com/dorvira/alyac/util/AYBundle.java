/*
 * One-shot key/value holder: getData hands back a saved object and removes it, so a second read of
 * that name yields null.
 */
package com.dorvira.alyac.util;

import java.util.HashMap;
import java.util.Map;

public class AYBundle{
	Map<String, Object> dataMap = new HashMap<String, Object>();

	/**
	 * Saving under an existing name replaces the earlier object.
	 */
	public void saveData(String name, Object data){
		dataMap.put(name, data);
	}

	public Object getData(String name){
		Object ret = null;
		if ( dataMap.containsKey(name) ){
			ret = dataMap.get(name);
			dataMap.remove(name);
		}

		return ret;
	}
}
