/*
 * Opens the version-1 radio_database file used by FavoriteDao and creates the favorite and alarm
 * tables. In both tables, every column besides the autoincrement _id is not-null text.
 */
package com.obmetra.fmradio.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class RadioDatabaseHelper extends SQLiteOpenHelper {

	RadioDatabaseHelper(Context context) {
		super(context, "radio_database", null, 1);
	}

	public void onCreate(SQLiteDatabase db) {
		// These column names must stay in step with FavoriteDao's key constants. Their order does
		// not matter because rows are written by column name.
		db.execSQL("create table favorite (_id integer primary key autoincrement, "
				+ "id text not null,"
				+ "Station_name text not null,"
				+ "Address text not null,"
				+ "ClientUrl text not null,"
				+ "Streaming_Url text not null,"
				+ "Country_name text not null,"
				+ "district_id text not null,"
				+ "country_id text not null"
				
				+ ");");
		
		db.execSQL("create table alarm (_id integer primary key autoincrement, "
				+ "id text not null,"
				+ "Station_name text not null,"
				+ "Address text not null,"
				+ "ClientUrl text not null,"
				+ "Streaming_Url text not null,"
				+ "Country_name text not null,"
				+ "country_id text not null,"
				+ "district_id text not null,"
				+ "alarm_time text not null"
				
				+ ");");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("DBAdapter", "Upgrading database from version " + oldVersion
				+ " to " + newVersion + ", which will destroy all old data");
		// This runs only when the version passed to super is raised above the installed one.
		// Dropping and recreating the tables discards every saved favorite and alarm.
		db.execSQL("DROP TABLE IF EXISTS titles");
		db.execSQL("DROP TABLE IF EXISTS favorite");
		db.execSQL("DROP TABLE IF EXISTS alarm");
		onCreate(db);
	}
}
