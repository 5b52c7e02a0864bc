package com.dorvira.alyac.database;

import android.database.Cursor;

import java.util.ArrayList;

/** Turns the rows of a BaseTable cursor into their items, in cursor order, and closes the cursor. */
public class RecordListConverter<T extends AYBigTableBase> {
	@SuppressWarnings("unchecked")
	public ArrayList<T> toList(Cursor cursor) {
		ArrayList<T> items = new ArrayList<>();
		if (cursor == null) {
			return items;
		}
		try {
			while (cursor.moveToNext()) {
				items.add((T) BaseTable.fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return items;
	}
}
