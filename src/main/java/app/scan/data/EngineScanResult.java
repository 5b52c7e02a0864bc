package app.scan.data;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class EngineScanResult extends BaseModel {
    public int index;

    public String TargetPath;
    public String TargetExtention;
    public int Score;
    public boolean isClean;
    public int malType;
    public String malName;
    public String packName;
    public String scanEngineName;
    public boolean isInstalled;

    public EngineScanResult(){};

    public EngineScanResult(int score, final String name, String pkgName, String targetPath, String scanEngineName, boolean installed) {
        super();

        this.Score = score;
        this.malName = name;
        this.packName = pkgName;
        this.TargetPath = targetPath;
        // Stays empty when the path is null, has no '.', or its last '.' is inside a directory
        // name.
        this.TargetExtention = "";
        // Extension is the text after the last '.', unless a '/' comes after that '.'.
        if(null != targetPath && -1 != targetPath.indexOf('.')) {
            // Scans from the end and prepends each character. "/a/b.tar.gz" gives "gz",
            // "/a.d/file" gives "" and "file." gives "".
            int extensionIndex = targetPath.length() - 1;
            String extension = "";

            for(; extensionIndex >= 0 ;--extensionIndex) {
                char cVar = targetPath.charAt(extensionIndex);
                if( cVar == '.') {
                    this.TargetExtention = extension;
                    break;
                }
                else if (cVar == '/') {
                    break;
                }
                else {
                    extension = cVar + extension;
                }
            }
        }

        this.malType = 0;
        this.isClean = false;
        this.scanEngineName = scanEngineName;
        this.isInstalled = installed;
    }
}
