/*
 * Stores usage statistics and event records in a local SQLite database with two tables, STATS and
 * EVENTS, through one shared DBGenericAdapter. A single instance is built by create and fetched by
 * getInstance. Callers then write rows with saveEntry or saveEvent and read them back through the
 * query methods. Rows in STATS are told apart by an integer TYPE, and several types carry a JSON
 * object in DATA that the readers parse into JSONObjects. Every reader opens a cursor, walks it
 * and closes it in a finally block, logging any exception and returning a default or whatever it
 * had gathered so far.
 */
package com.bd.android.shared.stats;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.DBGenericAdapter;

import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Passes itself to its DBGenericAdapter as the observer, so it receives the onCreate and onUpgrade
 * callbacks for the database named bdreports.
 */
public class DBStatsAdapter implements DBGenericAdapter.DBObserver {
    
   private static final String TAG = "DBStatsAdapter";

   /**
    * Handed to DBGenericAdapter as the schema version; onUpgrade only logs, so raising it leaves
    * existing tables unchanged.
    */
   private static final int DATABASE_VERSION = 2;
   private static final String DATABASE_NAME = "bdreports";
   private DBGenericAdapter mDBGenAdapter = null;
   

   /**
    * Holds the single shared instance; it stays null until create runs, so getInstance returns
    * null before that.
    */
   private static DBStatsAdapter mInstance;
   
   private DBStatsAdapter (Context context)
   {
      mDBGenAdapter = new DBGenericAdapter(context, DATABASE_NAME, DATABASE_VERSION, this);
   }
   /**
    * Builds the instance on the first call only; later calls keep the first adapter and ignore the
    * context they pass.
    */
   public static void create (Context context)
   {
      if (mInstance == null)
         mInstance = new DBStatsAdapter(context);
   }
   

   /**
    * @return instance of DBStatsAdapter
    */
   public static DBStatsAdapter getInstance()
   {
      return mInstance;
   }
   
   /**
    * Counts EVENTS rows that match a where clause and arguments supplied by the caller, such as
    * selection "TYPE = ?" with args {"2"}; returns 0 when there is no adapter or the query throws.
    */
   public int countMalwareEvents(@NonNull String selection, @NonNull String[] args)
   {
      int count = 0;
      Cursor cursor = null; 
      
      if (mDBGenAdapter == null)
         return count;
      
      try
      {
         cursor = mDBGenAdapter.execQuery("EVENTS", null, selection, args, null, null, null);
         if (cursor != null)
            count = cursor.getCount();
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
      
      return count;
   }
   
   /**
    * Checks whether an event of type 5 with the given data was recorded
    * less than a minute before the given timestamp.
    */
   public boolean hasRecentWifiNetworkEntry(String data, String eventTimeStamp)
   {
      boolean exists = false;
      Cursor cursor = null;
      
      if (mDBGenAdapter == null)
         return exists;
      
      try
      {
         // DATA is matched through parameter binding; String.valueOf turns a null data into the
         // text "null" rather than passing null.
         String selection = "TYPE = 5 AND DATA = ?";
         String[] selectionArgs = new String[] { String.valueOf(data) };
         cursor = mDBGenAdapter.execQuery("EVENTS", null, selection, selectionArgs, null, null, null);
         if (cursor != null)
         {
            if (cursor.moveToFirst())
            {
               // Stored TIMESTAMP values and eventTimeStamp are both parsed with the default
               // locale's date-time format, so a value written in another format throws and the
               // method returns false.
               final DateFormat format = DateFormat.getDateTimeInstance();
               do {
                  int timeStampCol = cursor.getColumnIndex("TIMESTAMP");
                  if (timeStampCol >= 0 )
                  {
                     Date eventsDate = format.parse(cursor.getString(timeStampCol));
                     Date reportDate = null;
                     
                     reportDate = format.parse(eventTimeStamp);
                     // Example: a report at 10:00:30 and an event at 10:00:00 give 30000 ms, under
                     // the 60000 ms limit, so the method returns true; an event later than the
                     // report gives a negative difference, which also passes.
                     long diffInMiliS = reportDate.getTime() - eventsDate.getTime();
                     if (diffInMiliS < TimeUnit.MINUTES.toMillis(1))
                        return true;
                  }
               } while (cursor.moveToNext());
            }
         }
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
      
      return exists;
   }
   
   /**
    * Creates STATS, then EVENTS; an SQLException is logged and not rethrown, so the caller sees no
    * failure.
    */
   @Override
   public void onCreate(SQLiteDatabase db) 
   {
      try
      {
         createStatsTable(db);
         createEventsTable(db);
      }
      catch (SQLException e )
      {
         BDUtils.logDebugError (null, "BDAndroidShared - DBHandler " + e.toString());
      }
   }

   /**
    * Only logs; no table is altered or rebuilt when the version changes.
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
   {
      BDUtils.logDebugDebug("BMS", "DBSTATS adapter  - onupgrade");
   }
   
   
   /**
    * Closes the database
    */
   public synchronized void close () {
      // Synchronized like the save methods, so a close cannot interleave with an insert made
      // through this object.
      if (mDBGenAdapter != null)
         mDBGenAdapter.close();
   }
   
   /**
    * Clears the data in the table given
    * @param tableName name of the table to clear
    */
   public void clearTable (String tableName)
   {
      if (mDBGenAdapter == null)
         return ;
      // The table name is passed to DBGenericAdapter exactly as given, with no check against STATS
      // or EVENTS.
      mDBGenAdapter.deleteTable(tableName);
   }
   
   private void createStatsTable (SQLiteDatabase db)
   {
      // The list holds the table name followed by column name and type pairs, giving STATS(_id,
      // DATA, TYPE, TIME), where _id is column 0 and DATA is column 1.
      ArrayList <String> array = new ArrayList<String>();
      array.add("STATS");
      array.add("_id");
      array.add("integer primary key autoincrement");
      array.add("DATA");
      array.add("text");
      array.add("TYPE");
      array.add("integer");
      array.add("TIME");
      array.add("integer");
      db.execSQL(mDBGenAdapter.generateSQLQueryCreateTable(array));
   }
   
   private void createEventsTable (SQLiteDatabase db)
   {
      // The EVENTS layout is _id, DATA, TIMESTAMP, TYPE; getEvents reads columns 1 to 3 by
      // position and depends on this order.
      ArrayList <String> array = new ArrayList<String>();
      array.add("EVENTS");
      array.add("_id");
      array.add("integer primary key autoincrement");
      array.add("DATA");
      array.add("text");
      array.add("TIMESTAMP");
      array.add("text");
      array.add("TYPE");
      array.add("integer");
      db.execSQL(mDBGenAdapter.generateSQLQueryCreateTable(array));
   }
   
   /**
    * Inserts a new StatsDBEntry.
    */
   public synchronized void saveEntry (StatsDBEntry entry)
   {
      // A missing adapter or a null entry is ignored silently, so nothing tells the caller that no
      // row was stored.
      if (mDBGenAdapter == null || entry == null)
         return ;
      ContentValues values = new ContentValues();
      values.put("DATA", entry.sData);
      values.put("TYPE", Integer.valueOf(entry.type));
      // The timestamp goes into TIME as an integer, while EVENTS keeps its TIMESTAMP as text.
      values.put ("TIME", Long.valueOf(entry.timeStamp));
      mDBGenAdapter.insertRow ("STATS", values);
      
   }
   
   /**
    * Saves a new event in the database 
    */
   public synchronized void saveEvent (EventDBEntry eventDBEntry)
   {
      if (mDBGenAdapter == null || eventDBEntry == null)
         return;
      ContentValues values = new ContentValues();
      values.put("DATA", eventDBEntry.data);
      values.put("TIMESTAMP", eventDBEntry.timeStamp);
      values.put("TYPE", Integer.valueOf(eventDBEntry.type));
      mDBGenAdapter.insertRow("EVENTS", values);
   }
   
   /**
    * 
    * @param url
    * @return true if the URL exists in the database
    */
   public boolean findURL (URL url)
   {
      boolean retValue = false;
      
      if (mDBGenAdapter == null)
         return retValue;
      
      Cursor cursor = null; 
      try
      {
         // Only TYPE 3 rows are scanned, and a match is a substring test, so a DATA value that
         // contains the URL's text anywhere counts.
         String selection = "TYPE = 3";
         cursor = mDBGenAdapter.execQuery("STATS", null, selection, null, null, null, null);
         if (cursor != null )
         {
            if (cursor.moveToFirst())
            {
               int col_data = cursor.getColumnIndex("DATA");
               do 
               {
                  // A null DATA makes contains throw; the exception is logged and the method
                  // returns false.
                  String data = cursor.getString(col_data);
                  if (data.contains(url.toString()))
                  {
                     retValue = true;
                     break;
                  }
                  
               } while (cursor.moveToNext());
            }
         }
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }

      return retValue;
   }
   
   /**
    * Searches in the STATS table for network
    * @param networkName
    * @return true if match found, else false
    */
   public boolean findNetwork (String networkName)
   {
      boolean success = false;
      Cursor cursor=null;
      
      if (mDBGenAdapter == null)
         return success;
      
      try
      {
         String selection; 
         // These TYPE 4 rows are the same set that countUnsecureNetworks counts.
         selection = "TYPE = 4";
         cursor = mDBGenAdapter.execQuery("STATS", null, selection, null, null,null,null);
         if (cursor != null && cursor.moveToFirst()) 
         {
            do
            {
               // Reads column 1 by position, which is DATA in the STATS layout; the comparison is
               // exact and case-sensitive.
               String network = cursor.getString(1);
               if (network.equals(networkName))
               {
                  success = true;
                  break;
               }
            } while(cursor.moveToNext());
            
         }
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
      
      return success;
   }
   
   /**
    * 
    * @return number of wifi network entries
    */
   public int countUnsecureNetworks()
   {
      int count = 0;
      Cursor cursor = null; 
      
      if (mDBGenAdapter == null)
         return count;
      
      try
      {
         // Counts every TYPE 4 row, so the same network name stored twice counts twice.
         String selection = "TYPE = 4";
         cursor = mDBGenAdapter.execQuery("STATS", null, selection, null, null, null, null);
         if (cursor != null)
            count = cursor.getCount();
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally 
      {
         if (cursor != null)
            cursor.close();
      }
      
      return count;
   }
   
   /**
    * 
    * @return List of all events entries
    */
   public LinkedList<EventDBEntry> getEvents ()
   {
      Cursor cursor=null;
      // Returns null when there is no adapter, but an empty list when the table is empty or the
      // query fails.
      if (mDBGenAdapter == null)
         return null;
      
      LinkedList <EventDBEntry> entries = new LinkedList<EventDBEntry>();
      
      try
      {
         cursor = mDBGenAdapter.execQuery("EVENTS", null, null, null, null,null,null);
         if (cursor != null && cursor.moveToFirst()) 
         {
            do
            {
               // addFirst reverses the cursor order, so rows A, B, C come out as C, B, A; columns
               // 1, 2 and 3 map to DATA, TIMESTAMP and TYPE.
               entries.addFirst(new EventDBEntry(cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            } while(cursor.moveToNext());
         }
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
      
      return entries;
   }
   
   /**
    * 
    * @return List of all stats entries of a certain type
    */
   public LinkedList<JSONObject> getStatsList (int type)
   {
      Cursor cursor=null;
      if (mDBGenAdapter == null)
          return null;
       
       LinkedList <JSONObject> entries = new LinkedList<JSONObject>();
       
       try
       {
          // type is an int, so concatenating it yields a clause such as "TYPE = 7".
          String selection = "TYPE = " + type;
          cursor = mDBGenAdapter.execQuery("STATS", null, selection, null, null,null,null);
          if (cursor != null && cursor.moveToFirst()) 
          {
             int col_data = cursor.getColumnIndex("DATA");
             do
             {
                String jsonData = cursor.getString(col_data);
                // A DATA value that is not a JSON object makes the tokenizer or the cast throw;
                // the loop stops there and the rows parsed before it are returned.
                JSONObject data = (JSONObject) new JSONTokener(jsonData).nextValue();
                entries.add(data);
             } while(cursor.moveToNext());
          }
       }
       catch (Exception e)
       {
           BDUtils.logDebugError(null, e.toString());
       }
       finally
       {
           if (cursor != null)
              cursor.close();
       }
       
       return entries;
   }
   
   
   /**
    * 
    * @return collection of installed app JSONObjects
    */
   public Collection <JSONObject> getInstalledApps ()
   {
      Collection <JSONObject> apps = null; 
      Cursor cursor = null;
      
      if (mDBGenAdapter == null)
          return apps;
          
      Hashtable<String, JSONObject> table = null;
      try
      {
         String selection = "TYPE = 1";
         cursor = mDBGenAdapter.execQuery ("STATS", null, selection, null, null, null, null);
         
         if (cursor != null)
         {
            if (cursor.moveToFirst())
            {
               int col_data = cursor.getColumnIndex("DATA");
               do {
                  String data = cursor.getString(col_data);
                  JSONObject o = (JSONObject) new JSONTokener(data).nextValue();
                  // Rows are keyed by PACKAGE, so for a repeated package the later row replaces
                  // the earlier one; a row without PACKAGE throws and ends the loop.
                  String packageName = o.getString("PACKAGE");
                  // The table is created lazily, so when there are no TYPE 1 rows the method
                  // returns null rather than an empty collection.
                  if (table == null )
                     table = new Hashtable<String, JSONObject>(16);
                  table.put(packageName, o);
                  
               }while (cursor.moveToNext());
            }   
         }
      }
      catch (Exception e)
      {
         BDUtils.logDebugError(null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
      
      // entries read before an error are still returned
      if (table != null)
         apps = table.values();
      
      return apps;
   }
   
   /**
    * getPackageInfo throws NameNotFoundException for a package not on the device; that case is
    * logged and reported as not installed.
    */
   private boolean isAppInstalled (PackageManager pm, String packageName)
   {
      
      PackageInfo pi;
      if (packageName == null)
         return false;
      
      // Check whether the app is installed
      try 
      {
         pi = pm.getPackageInfo(packageName, 0);
         if (pi != null)
            return true;
      }
      catch (PackageManager.NameNotFoundException e1)
      {
         BDUtils.logDebugError(TAG, "NameNotFoundException : " + Log.getStackTraceString(e1));
      }
      return false;
   }
   
   /**
    * Gets the recorded removed apps that are no longer installed
    * @return collection of JSONObjects
    */
   public Collection <JSONObject> getRemovedApps (Context context)
   {
      Collection <JSONObject> retValue = null; 
      Cursor cursor = null;
      
      if (mDBGenAdapter == null)
         return retValue;
      
      Hashtable<String, JSONObject> table = null;
      try
      {
         // Reads TYPE 5 rows from STATS; hasRecentWifiNetworkEntry's TYPE 5 refers to the separate
         // EVENTS table.
         String selection = "TYPE = 5";
         cursor = mDBGenAdapter.execQuery("STATS", null, selection, null, null, null, null);
         
         
         if (cursor != null)
         {
            if (cursor.moveToFirst())
            {
               int col_data = cursor.getColumnIndex("DATA");
               // The package manager is fetched once, and only when at least one row exists.
               PackageManager pm = context.getPackageManager();
               
               do {
       
                  String data = cursor.getString(col_data);
                  JSONObject o   = (JSONObject) new JSONTokener(data).nextValue();
                  String packageName = o.getString("PACKAGE");
                  boolean installed = isAppInstalled(pm, packageName);
                  
                  // Only packages absent from the device are kept, so an app reinstalled since it
                  // was recorded is left out.
                  if (!installed)
                  {
                     if (table == null)
                        table = new Hashtable<String, JSONObject>(16);
                     table.put(packageName, o);
                  }   
               } while(cursor.moveToNext());
            }   
         }      
      }
      catch (Exception e)
      {
         BDUtils.logDebugError (null, e.toString());
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
      // entries read before an error are still returned
      if (table !=null)
         retValue = table.values();
      return retValue;
   }
   
   public void deleteLastWeekReport ()
   {
      if (mDBGenAdapter == null)
         return;
      // Removes every TYPE 7 row in STATS at once, whatever its TIME value.
      String where = "TYPE = 7";
      mDBGenAdapter.deleteRows("STATS", where);
   }

}
