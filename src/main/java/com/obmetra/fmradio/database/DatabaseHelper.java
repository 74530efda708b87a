/*
 * Opens the version-1 allfmradio database that AlarmDao uses, which is a separate file from
 * RadioDatabaseHelper's. It creates favorite and alarm tables, and the alarm table holds the
 * integer hour and minutes columns that AlarmDao filters on.
 */
package com.obmetra.fmradio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * This is the shared monitor that AlarmDao holds around every database access.
	 */
	public static Object lock = new Object();
	private static DatabaseHelper instance = null;
	private static SQLiteDatabase writableDb = null;	
	private static SQLiteDatabase readableDb = null;
   
    public DatabaseHelper(Context context) {
        super(context, "allfmradio", null, 1);
    }
    
    public final void onCreate(SQLiteDatabase db) {
    	db.execSQL("CREATE TABLE IF NOT EXISTS favorite (id integer primary key autoincrement, favorite_id text, country_name text, ClientUrl text, Station_name text, Address text, Streaming_Url text, country_id text, logo_url text)"); 
        db.execSQL("CREATE TABLE IF NOT EXISTS alarm (id integer primary key autoincrement, station_id text, country_name text, Station_name text, Address text, ClientUrl text, Streaming_Url text, logo_url text, hour INTEGER, country_id text, minutes INTEGER)");
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("---[DEBUG]----", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // This runs only when the version in the constructor is raised. Dropping and then
        // recreating both tables discards all stored rows.
        db.execSQL("DROP TABLE IF EXISTS favorite");
        db.execSQL("DROP TABLE IF EXISTS alarm");
        onCreate(db);
	 }
}
