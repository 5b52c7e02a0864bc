/*
 * Static file helpers built on java.io: copying an asset into a file after creating its parent
 * folders, reading whole files into byte arrays with an optional size cap, checking existence, and
 * extracting the extension from a path.
 */
package com.dorvira.alyac.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class AYFileUtilMgr {
	/**
	 * The buffer is sized by available() and filled with a single read. The output is closed
	 * before the asset stream.
	 */
	public static void SaveAssetToFile(Context context, String AssetName , String FilePath) throws IOException{
		InputStream fin = context.getAssets().open(AssetName);
		try{
			MakeUnknownFolder(FilePath);
			FileOutputStream fout = new FileOutputStream(FilePath);
			try{
				byte[] data = new byte[fin.available()];
				fin.read(data);
				fout.write(data);
			}finally{
				fout.close();
			}
		}finally{
			fin.close();
		}
	}

	/**
	 * Scans back from the end and stops at the last '.'. If a '/' comes first, there is no
	 * extension. For example, "/a/b.tar.gz" gives "gz", "/a.d/file" gives "", and "file." gives
	 * "".
	 */
	public static String getExtention(String FilePath){
		String ret = "";
		if ( FilePath == null ){
			return ret;
		}
		
		if ( FilePath.contains(".") ){
			for ( int i = FilePath.length() - 1;i >= 0 ;i-- ){
				char ch = FilePath.charAt(i);
				if ( ch == '.' ){
					break;
				}else if ( ch == '/' ){
					return "";
				}
				ret = ch + ret;
			}
		}

		return ret;
	}

	public static boolean IsExist(String Dir){
		File file = new File(Dir);
		return file.exists();
	}
	
	public static boolean IsExist(File file){
		return file.exists();
	}

	public static BufferedReader FileToBufferedReader(String file) throws FileNotFoundException{
		FileReader filereader = new FileReader(file);
		return new BufferedReader(filereader);
	}

	public static byte[] readFileTobyte(String file, int limit) throws IOException{
		return readFileTobyte(new File(file), limit);
	}
	
	// a limit of 0 means no limit; files at or above the limit yield an empty array
	public static byte[] readFileTobyte(File file, int limit) throws IOException{
		// Example: with limit 1024, a 1024-byte file gives an empty array and a 1023-byte file is
		// read whole.
		FileInputStream fin = new FileInputStream(file);
		byte[] ret = null;
		try{
			if ( limit != 0 && fin.available() >= limit ){
				ret = new byte[0];
				return ret;
			}
			ret = new byte[fin.available()];
			fin.read(ret);
		}finally{
			fin.close();			
		}
		return ret;
	}

	/**
	 * Creates each folder of the path in turn but not the last segment, which is treated as the
	 * file name. For "/data/x/f.txt" it makes "/data" then "/data/x"; the doubled leading slash is
	 * normalized by File. mkdir failures are ignored.
	 */
	public static void MakeUnknownFolder(String FullPath){
		String[] spt = FullPath.split("/");
		String now = "/"; 
		for ( int i = 0 ; i < spt.length-1 ; i++ ){
			now += spt[i]+"/";
			File file = new File(now);
			if ( !file.exists() ){
				file.mkdir();
			}
		}
	}
}
