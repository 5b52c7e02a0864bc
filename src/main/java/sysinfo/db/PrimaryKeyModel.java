/*
 * Base DBFlow model that reports itself through TableRow as the single column primary_key with its
 * value, which defaults to an empty string.
 */
package sysinfo.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class PrimaryKeyModel extends BaseModel implements TableRow {
    public static final String PRIMARY_KEY = "primary_key";
    public String primaryKey = "";

    @Override
    public String[] getColumns() {
        return new String[]{PRIMARY_KEY};
    }

    @Override
    public String[] getRow() {
        return new String[]{this.primaryKey};
    }
}
