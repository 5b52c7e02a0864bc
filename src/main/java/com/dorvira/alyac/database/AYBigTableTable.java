package com.dorvira.alyac.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One table of the big table database: each row holds one parcelled item of the class in
 * com.dorvira.alyac.database.types that has the table's name, under its row index.
 */
public class AYBigTableTable {
    private static final String TYPES_PACKAGE = "com.dorvira.alyac.database.types.";

    private final String tableName;
    private final AYBigTableDB database;

    public AYBigTableTable(String tableName, AYBigTableDB database) {
        this.tableName = tableName;
        this.database = database;
    }

    /** Casts the rows read from a table to the type of the table. */
    public static class convertor<T extends AYBigTableBase> {
        @SuppressWarnings("unchecked")
        public ArrayList<T> getData(ArrayList<AYBigTableBase> rows) {
            ArrayList<T> items = new ArrayList<>();
            for (AYBigTableBase row : rows) {
                items.add((T) row);
            }
            return items;
        }
    }

    private Parcelable.Creator<?> creator() {
        try {
            return (Parcelable.Creator<?>) Class.forName(TYPES_PACKAGE + tableName).getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No parcelable type for table " + tableName, e);
        }
    }

    private static byte[] marshall(AYBigTableBase item) {
        Parcel parcel = Parcel.obtain();
        try {
            item.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** Every row, in the order they were added. */
    public ArrayList<AYBigTableBase> getData() {
        ArrayList<AYBigTableBase> rows = new ArrayList<>();
        Parcelable.Creator<?> creator = creator();
        SQLiteDatabase db = database.getDB();
        try (Cursor cursor = db.query(tableName, new String[]{"IDXKEY", "DATA"}, null, null, null, null, "IDXKEY")) {
            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(1);
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(data, 0, data.length);
                    parcel.setDataPosition(0);
                    AYBigTableBase row = (AYBigTableBase) creator.createFromParcel(parcel);
                    row.setTableIdx(cursor.getInt(0));
                    rows.add(row);
                } finally {
                    parcel.recycle();
                }
            }
        }
        return rows;
    }

    private void insertRow(AYBigTableBase item) {
        ContentValues values = new ContentValues();
        values.put("DATA", marshall(item));
        long idx = database.getDB().insert(tableName, null, values);
        item.setTableIdx((int) idx);
    }

    private void updateRow(AYBigTableBase item) {
        ContentValues values = new ContentValues();
        values.put("DATA", marshall(item));
        database.getDB().update(tableName, values, "IDXKEY = ?", new String[]{String.valueOf(item.getTableIdx())});
    }

    private void deleteRow(AYBigTableBase item) {
        database.getDB().delete(tableName, "IDXKEY = ?", new String[]{String.valueOf(item.getTableIdx())});
    }

    // The plain operations run in a transaction of their own. The ones named WithBeginTransaction
    // run in the transaction that the caller began on the database.

    /** Adds the item as a new row. */
    public void pushData(AYBigTableBase item) {
        database.beginTransaction();
        try {
            insertRow(item);
        } finally {
            database.endTransaction();
        }
    }

    public void pushDataWithBeginTransaction(AYBigTableBase item) {
        insertRow(item);
    }

    /** Replaces the row with the item's index. */
    public void updateData(AYBigTableBase item) {
        database.beginTransaction();
        try {
            updateRow(item);
        } finally {
            database.endTransaction();
        }
    }

    public void updateDataWithBeginTransaction(AYBigTableBase item) {
        updateRow(item);
    }

    /** Removes the row with the item's index. */
    public void deleteData(AYBigTableBase item) {
        database.beginTransaction();
        try {
            deleteRow(item);
        } finally {
            database.endTransaction();
        }
    }

    public void deleteDataWithBeginTransaction(AYBigTableBase item) {
        deleteRow(item);
    }

    /** Removes every row. */
    public void deleteAll() {
        database.beginTransaction();
        try {
            database.getDB().delete(tableName, null, null);
        } finally {
            database.endTransaction();
        }
    }

    public void delteAllWithBeginTransaction() {
        database.getDB().delete(tableName, null, null);
    }

    // The names the message and Wi-Fi code uses: single statements, in the caller's transaction
    // when there is one.

    public ArrayList<AYBigTableBase> queryAll() {
        return getData();
    }

    public void insert(AYBigTableBase item) {
        insertRow(item);
    }

    public void update(AYBigTableBase item) {
        updateRow(item);
    }

    public void delete(AYBigTableBase item) {
        deleteRow(item);
    }
}
