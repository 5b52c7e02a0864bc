package com.dorvira.alyac.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One table of DatabaseHelper: each row holds a parcelled item and the name of its class, so
 * that fromCursor can rebuild it from any row.
 */
public class BaseTable {
	private static final String COLUMN_IDX = "IDXKEY";
	private static final String COLUMN_CLASS = "CLASS";
	private static final String COLUMN_DATA = "DATA";

	private final String name;
	private final SQLiteDatabase db;

	BaseTable(String name, SQLiteDatabase db) {
		this.name = name;
		this.db = db;
		db.execSQL("CREATE TABLE IF NOT EXISTS " + name + "(" + COLUMN_IDX
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_CLASS + " TEXT, " + COLUMN_DATA + " BLOB)");
	}

	/** The rows that match the selection (every row for null), oldest first. */
	public Cursor query(String selection) {
		return db.query(name, null, selection, null, null, null, COLUMN_IDX);
	}

	/** Every row, oldest first. */
	public Cursor selectAll() {
		return query(null);
	}

	/** Removes the item's row (found by its row index). */
	public int delete(AYBigTableBase item) {
		return db.delete(name, COLUMN_IDX + "=?", new String[]{String.valueOf(item.getTableIdx())});
	}

	/** Adds the item as a new row and gives it the row's index. */
	public long insert(AYBigTableBase item) {
		Parcel parcel = Parcel.obtain();
		try {
			item.writeToParcel(parcel, 0);
			ContentValues values = new ContentValues();
			values.put(COLUMN_CLASS, item.getClass().getName());
			values.put(COLUMN_DATA, parcel.marshall());
			long idx = db.insert(name, null, values);
			item.setTableIdx((int) idx);
			return idx;
		} finally {
			parcel.recycle();
		}
	}

	/** Rebuilds the item of the cursor's current row. */
	public static AYBigTableBase fromCursor(Cursor cursor) {
		byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_DATA));
		Parcel parcel = Parcel.obtain();
		try {
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) Class
					.forName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CLASS)))
					.getField("CREATOR").get(null);
			parcel.unmarshall(data, 0, data.length);
			parcel.setDataPosition(0);
			AYBigTableBase item = (AYBigTableBase) creator.createFromParcel(parcel);
			item.setTableIdx(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IDX)));
			return item;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No parcelable type for a row of " + e.getMessage(), e);
		} finally {
			parcel.recycle();
		}
	}
}
