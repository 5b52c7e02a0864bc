/*
 * Holds one scan engine verdict for an app or file as a DBFlow model row, with its score, malware
 * name, package, path and engine. The detailed constructor also derives the file extension from
 * the path and sets the type and clean-state fields to fixed defaults.
 */
package com.dorvira.alyac.database.types;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ScanScannedSubItemV2 extends BaseModel {
    public String scanEngineName;
    public int Score;
    public String malName;
    public String packName;
    public String TargetPath;
    public String TargetExtention;
    public boolean isInstalled;
    public int malType;
    public boolean isClean;
    public int index;

    public ScanScannedSubItemV2() {
    }

    public ScanScannedSubItemV2(int resCode, String virusName, String appName, String fullPath, String engineName, boolean isInstalled) {
        this.Score = resCode;
        this.malName = virusName;
        this.packName = appName;
        this.TargetPath = fullPath;
        this.TargetExtention = "";
        // Walks the path backwards, collecting characters until a '.' (extension found, stored
        // without the dot) or a '/' (no extension). For example "/sdcard/x.apk" gives "apk",
        // "/sdcard/a.b/file" gives "" because the '/' comes first, and "/sdcard/x." gives "".
        if (fullPath != null && fullPath.contains(".")) {
            String tmp = "";
            for (int i = fullPath.length() - 1; i >= 0; i--) {
                char curCh = fullPath.charAt(i);
                if (curCh == '.') {
                    this.TargetExtention = tmp;
                    break;
                } else if (curCh == '/') {
                    break;
                } else {
                    tmp = curCh + tmp;
                }
            }
        }
        this.malType = 0;
        this.isClean = false;
        this.scanEngineName = engineName;
        this.isInstalled = isInstalled;
    }
}
