/*
 * Declares acquiring, reading and releasing a shared SQLiteDatabase handle.
 */
package com.dorvira.alyac.database;

import android.database.sqlite.SQLiteDatabase;

public interface IAYObtainDB {


    public SQLiteDatabase AcquireDB() ;

    public SQLiteDatabase getDB() ;

    public void ReleaseDB() ;

}
