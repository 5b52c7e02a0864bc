/*
 * Keeps a per-name list of strings in a file under the app data directory, for producers and
 * consumers that may run on different threads. pushData appends one entry at a time, and getData
 * reads all entries at once and deletes the file. Both lock on the class, so a read never sees a
 * half-written append.
 */
package com.dorvira.alyac.util;

import com.dorvira.alyac.AYApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AYDataProvider {
	/**
	 * Returns null when no file exists or reading fails. Otherwise it splits the text on single
	 * spaces. For example, pushes of "a" then "b" give the file "a b" and the list [a, b]. An
	 * entry that itself contains a space comes back as several entries, and an empty file yields
	 * one empty string. The file is deleted only after a successful read.
	 */
	public static ArrayList<String> getData(String saveName){
		synchronized (AYDataProvider.class) {
			ArrayList<String> ret = null;
			String fullpath = AYApp.getInstance().getAYDataPath()+"/"+saveName;
			if ( AYFileUtilMgr.IsExist(fullpath) ){
				ret = new ArrayList<String>();
				try {
					byte[] data = AYFileUtilMgr.readFileTobyte(fullpath, 0);
					String[] rawData = new String(data,"utf-8").split(" ");
					for ( String nowData : rawData ){
						ret.add(nowData);
					}
					
					File del = new File(fullpath);
					del.delete();
				} catch (IOException e) {
					ret = null;
				}
			}

			return ret;
		}
	}

	/**
	 * The first push creates the file, and later pushes append with a leading space. Any exception
	 * is caught silently, so that entry is lost.
	 */
	public static void pushData(String saveName, String data){
		synchronized (AYDataProvider.class) {

			boolean isAppend = false;
			String fullpath = AYApp.getInstance().getAYDataPath()+"/"+saveName;
			
			FileOutputStream fo = null;
			try{
				if ( AYFileUtilMgr.IsExist(fullpath) ){
					isAppend = true;
					fo = new FileOutputStream(fullpath, isAppend);
				}else{
					fo = new FileOutputStream(fullpath);
				}
				
				// entries are separated by a single space
				if ( isAppend ){
					data = " "+data;
				}
				fo.write(data.getBytes());
			}catch(Exception e){
				
			}finally{
				
				if ( fo != null ){
					try {
						fo.close();
					} catch (IOException e) {
					}
				}				
			}

		}
	}


}
