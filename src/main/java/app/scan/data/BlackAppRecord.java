package app.scan.data;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One row of the package black list: a package name with its score and malware name, and the
 * size and MD5 of the known bad package file (size -1 matches any size). A line of the black list
 * file holds the fields in column order, comma-separated: packName, packPoint, packMalName,
 * packSize, packMd5.
 */
public class BlackAppRecord extends BaseModel {
    public int index;
    public String packName;
    public int packPoint;
    public String packMalName;
    public long packSize;
    public String packMd5;

    public BlackAppRecord() {
    }

    /** Needs the five comma fields after trimming; the MD5 field may be empty. */
    public static boolean isAddableData(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        return data.trim().split(",", -1).length >= 5;
    }

    /**
     * Call isAddableData first. A non-numeric point or size throws NumberFormatException. An empty
     * MD5 field is kept as null.
     */
    public BlackAppRecord(String data) {
        String[] datas = data.trim().split(",", -1);
        packName = datas[0];
        packPoint = Integer.parseInt(datas[1].trim());
        packMalName = datas[2];
        packSize = Long.parseLong(datas[3].trim());
        packMd5 = TextUtils.isEmpty(datas[4]) ? null : datas[4];
    }
}
