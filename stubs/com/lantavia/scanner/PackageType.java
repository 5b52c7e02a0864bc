// Stand-in for the vendor AV SDK's scan target record (com.lantavia.scanner), which Maven Central doesn't serve: one package or APK file queued by PackageScanTask.
package com.lantavia.scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageType {
    /** Package name, or the file path of an APK that is not installed. */
    public String sName;
    /** Path of the APK file that is scanned. */
    public String apkPath;
    public boolean bIsInstalledApp;
    /** 0 until a status or result code is known. */
    public int sStatus;
    public String fileMD5;
    /** Manifest and hash data sent to the cloud. */
    public JSONObject jsnMandH;
    public JSONArray certificateHashes;
}
