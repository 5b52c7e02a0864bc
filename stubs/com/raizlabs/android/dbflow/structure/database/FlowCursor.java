// Stand-in for DBFlow 4, which Maven Central doesn't serve: a cursor read by column name with defaults for missing or NULL values.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int present(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = present(columnName);
        return index == -1 ? defValue : getString(index);
    }

    public int getIntOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getInt(index);
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        int index = present(columnName);
        return index == -1 ? defValue : Integer.valueOf(getInt(index));
    }

    public long getLongOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0L : getLong(index);
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        int index = present(columnName);
        return index == -1 ? defValue : Long.valueOf(getLong(index));
    }

    public double getDoubleOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0d : getDouble(index);
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        int index = present(columnName);
        return index == -1 ? defValue : Double.valueOf(getDouble(index));
    }

    public float getFloatOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0f : getFloat(index);
    }

    public Float getFloatOrDefault(String columnName, Float defValue) {
        int index = present(columnName);
        return index == -1 ? defValue : Float.valueOf(getFloat(index));
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
