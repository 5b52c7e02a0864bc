/*
 * Holds one whitelist rule, a type code and its text body, and parses it from a comma-separated
 * line.
 */
package app.scan.data;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class WhiteListEntry extends BaseModel {
    public int index;

    public int type;

    public String body;

    public static final int TYPE_PACKAGE = 0;
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_DEX = 2;
    public static final int TYPE_MAL_NAME = 3;

    public WhiteListEntry() {

    }

    public static boolean isAddableData(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        // "1," splits to one field and is rejected.
        String[] datas = data.trim().split(",");
        return datas.length >= 2;
    }

    public WhiteListEntry(String data) {
        String[] datas = data.trim().split(",");
        // Expects isAddableData to pass first; "3,a,b" gives type 3 and body a, dropping the extra
        // field.
        type = Byte.parseByte(datas[0]);
        body = datas[1];
    }

}
