/*
 * Reads the signature block of an installed package and derives values from it. getPackageCert
 * opens the package's APK file as a zip and copies out the first entry whose name ends in ".RSA".
 * getCertHash (a hex hash of those bytes) and isOllehCert (a pattern search over them) both call
 * it afresh each time. The Context and package name are fixed at construction.
 */
package com.dorvira.alyac.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dorvira.alyac.engine.scan.AYPatternEngineNDK;
import com.dorvira.alyac.engine.scan.AYPatternInfo;
import com.dorvira.encryptor.Hash;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.util.ByteArrayBuffer;

public class AYCertVerify {
	final int BUFFER = 1024;
	Context ctx;
	String packName;
	
	public AYCertVerify(Context ctx, String packName){
		this.ctx = ctx;
		this.packName = packName;
	}
	
	public String getCertHash(){
		return Hash.getHexHash(getPackageCert());
	}
	
	/**
	 * Any failure, such as an unknown package name or an unreadable APK, is caught silently and
	 * whatever bytes were read so far are returned, which may be an empty array. Only an entry
	 * ending in ".RSA" is read, and the scan stops after the first one.
	 */
	public byte[] getPackageCert(){
		ByteArrayBuffer bab = new ByteArrayBuffer(BUFFER);
		FileInputStream fis = null;
		try {
			PackageInfo packInfo = ctx.getPackageManager().getPackageInfo(packName, 0);
			String srcDir = packInfo.applicationInfo.sourceDir;
			fis = new FileInputStream(srcDir);
			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
			ZipEntry entry;
			
			while ((entry = zis.getNextEntry()) != null) {
				String elemName = entry.getName();
				if (elemName != null && elemName.endsWith(".RSA")) {
					byte[] data = new byte[BUFFER];
					
					// Copies the current zip entry in chunks of up to 1024 bytes until read
					// returns -1 at the end of that entry.
					while(true){
						int count = zis.read(data, 0, BUFFER);
						if ( count != -1 ){
							bab.append(data, 0, count);
						}else{
							break;
						}
					}
					
					break;
				}
			}
		} catch (Exception e) {
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
				}
			}
		}
		
		return bab.toByteArray();
	}
	
	/**
	 * Builds a one-entry pattern list from a fixed ASCII marker string. Returns true when the
	 * matcher reports at least one hit in the package's signature bytes.
	 */
	public boolean isOllehCert(){
		ArrayList<AYPatternInfo> pattern = new ArrayList<AYPatternInfo>();
		try {
			byte[] ollehSpec = "KT Android Device CA - Public".getBytes("ascii");
			pattern.add(new AYPatternInfo(0,"Olleh", ollehSpec));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		AYPatternEngineNDK search = new AYPatternEngineNDK(pattern);
		Set<Object> match = search.doMatching(getPackageCert(), null);
		return !match.isEmpty();
	}
}
