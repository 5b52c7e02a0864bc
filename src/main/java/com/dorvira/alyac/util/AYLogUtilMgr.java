/*
 * Debug logging helpers that write to the Android log only when the app's debug flag is on.
 * printException logs the message when it is non-null and always prints the stack trace.
 */
package com.dorvira.alyac.util;

import android.util.Log;

import com.dorvira.alyac.AYApp;

public class AYLogUtilMgr {

	public static void printLog(String Tag, String body){
		if ( AYApp.getInstance().isPrintDebug() ){
			Log.d(Tag, body);
		}		
	}
	
	public static void printLog(String body){
		if ( AYApp.getInstance().isPrintDebug() ){
			Log.d("ALYAC_LOG", body);
		}		
	}
	
	public static void printException(Exception ex){
		if ( AYApp.getInstance().isPrintDebug() ){
			if ( ex.getMessage() != null ){
				Log.d("ALYAC_EXCEPTION", ex.getMessage());
			}
			ex.printStackTrace();
		}
	}
}
