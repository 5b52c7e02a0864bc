/*
 * Opens a private SQLite database, named by a string resource, and serializes access to it with a
 * one-permit semaphore. Callers bracket work with either beginTransaction and endTransaction or
 * AcquireDB and ReleaseDB. Each pair takes the permit and a database reference, so the two calls
 * must be balanced or later callers block. getTable keeps one AYBigTableTable per name, each built
 * with this object. InitalizeTables creates a fixed set of tables, each with an autoincrement
 * IDXKEY and a DATA blob.
 */
package com.dorvira.alyac.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dorvira.alyac.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class AYBigTableDB implements IAYObtainDB {
	String dbName;
	SQLiteDatabase SqlDB;
	Semaphore SyncObj;
	
	Map<String, AYBigTableTable> Tables;
	
	
	public AYBigTableDB(Context context) {
		dbName = context.getString(R.string.config_db_file_name);
		
		// try to open the database up to two times
		for(int i = 0 ; i <2 ; i++)
		{
			try
			{
				SqlDB = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				break;
			}
			catch(Exception e)
			{
			}
		}
		
		Tables = new HashMap<String, AYBigTableTable>();
		SyncObj = new Semaphore(1);
	}
	
	/** The application's big table database. */
	public static AYBigTableDB getInstance(Context context) {
		return com.dorvira.alyac.AYApp.getInstance().getBigTableDB();
	}

	public AYBigTableTable getQuerier(String TableName) {
		return getTable(TableName);
	}

	public AYBigTableTable getTable(String TableName)
	{
		// Repeated names return the same cached instance, so there is at most one AYBigTableTable
		// per table name.
		if(!Tables.containsKey(TableName))
			Tables.put(TableName, new AYBigTableTable(TableName,this));
		return Tables.get(TableName);
	}


	public void beginTransaction()
	{
		try
		{	
			SyncObj.acquire();
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
		
		SqlDB.acquireReference();				
		SqlDB.beginTransaction();
	}
	
	public void endTransaction()
	{
		// Every transaction is marked successful before it ends, so all work done between begin
		// and end is committed.
		SqlDB.setTransactionSuccessful();
		SqlDB.endTransaction();
		SqlDB.releaseReference();				
		// The permit is released last, after the reference, mirroring the acquire order in
		// beginTransaction.
		SyncObj.release();
	}
	
	
	public String getCreateTableString(String table)
	{
		return "create table " + table + "(IDXKEY integer primary key autoincrement, DATA blob);";
	}
	
	/**
	 * The plain create statement throws if the table already exists; catching it here lets
	 * InitalizeTables run again on an existing database.
	 */
	public void createTableDiscardException(String tableName)
	{
		try
		{
			SqlDB.execSQL(getCreateTableString(tableName));
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
		}
	
	}
	
	public void InitalizeTables() {

		this.beginTransaction();
		
		createTableDiscardException("AYLastPackageInfo");
		createTableDiscardException("AYPackBlackList");
		createTableDiscardException("AYPackBlackListDetail");
		createTableDiscardException("AYPackCachedSecurityScoreItem");
		createTableDiscardException("AYPackFaithScoreItem");
		createTableDiscardException("AYPackNewPackage");
		createTableDiscardException("AYPackSecurityScoreItem");
		createTableDiscardException("AYPackWhiteList");
		createTableDiscardException("AYScanExItem");
		createTableDiscardException("AYScanScannedItem");
		createTableDiscardException("AYSpamBlockedItem");
		createTableDiscardException("AYSpamWantBlockItem");

		this.endTransaction();
		
	}

	@Override
	public SQLiteDatabase getDB() {
		return SqlDB;
	}
	@Override
	public SQLiteDatabase AcquireDB() {
		try
		{	
			SyncObj.acquire();
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
		

		SqlDB.acquireReference();
		return SqlDB;
	}
	@Override
	public void ReleaseDB() {
		SqlDB.releaseReference();
		SyncObj.release();
	}
	


}
