package com.dorvira.alyac.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of the message inspection; its tables are made on first use. */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "ayselveza.db";
	private static final int DATABASE_VERSION = 1;
	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public BaseTable getTable(String name) {
		return new BaseTable(name, getWritableDatabase());
	}
}
