/*
 * Reads and writes alarm rows, keyed by streaming URL plus hour and minute, in the alarm table of
 * DatabaseHelper's allfmradio database. Every method holds both this object's monitor and the
 * static DatabaseHelper.lock, so calls from all instances run one at a time. When a database is
 * obtained, it is closed again before the method returns. RadioApp constructs an instance at
 * startup, and getInstance hands it out.
 */
package com.obmetra.fmradio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AlarmDao {

	private DatabaseHelper dbHelper;	
	private final String selectPrefix = "select * from "; 
	private final String deletePrefix = "delete from "; 
	
	public AlarmDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		instance = this;
	}
	
	public synchronized long getAlarmId(String selectedStationUrl, int hour, int mins) {
		long alarmId = -1;
		synchronized(DatabaseHelper.lock) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db != null) {
				// Only the URL is bound as a parameter; hour and mins are ints joined into the
				// SQL. For example, hour 7 and mins 30 give "hour=7 AND minutes=30".
				String sql = selectPrefix + "alarm where Streaming_Url=? AND hour="+hour+" AND minutes="+mins;
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(selectedStationUrl) });
				
				int count = cursor.getCount();
				if(count > 0) {
					cursor.moveToFirst();
					// With several matches, the id of whichever row comes first is returned. The
					// result stays -1 when no alarm exists for that URL and time.
					alarmId = cursor.getLong(cursor.getColumnIndex("id"));
				}
				cursor.close();
				db.close();
			}
		}
		return alarmId;
	}
	public synchronized void insertAlarm(
			String remoteId,
			String districtName,
			String stationName,
			String frequency,
			String clientUrl,
			String streamingUrl,
			String logoUrl, 
			int hour, 
			int mins, String districtId) {
		synchronized(DatabaseHelper.lock) {
			ContentValues initialValues = new ContentValues();
			// Keys must match DatabaseHelper's alarm columns. Here districtName is stored in
			// country_name and districtId in country_id.
			initialValues.put("station_id", remoteId);
			initialValues.put("country_name", districtName);
			initialValues.put("Station_name", stationName);
			initialValues.put("Address", frequency);
			initialValues.put("ClientUrl", clientUrl);
			initialValues.put("Streaming_Url", streamingUrl);
			initialValues.put("logo_url", logoUrl);
			initialValues.put("hour", hour);
			initialValues.put("minutes", mins);
			initialValues.put("country_id", districtId);
			
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if(db != null) {
				
				// Nothing here stops a second row with the same URL and time from being added.
				db.insert("alarm", null, initialValues);
				db.close();
			}
		}
	}
	public synchronized com.obmetra.fmradio.models.Alarm getAlarm(int selectedHour, int selectedMinute) {
		com.obmetra.fmradio.models.Alarm alarm = null;
		synchronized(DatabaseHelper.lock) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db != null){
				String sql = selectPrefix + "alarm where hour=" + selectedHour + " AND minutes="+selectedMinute;
				Cursor cursor = db.rawQuery(sql,null);
				// Only the first row for that time is read, whatever its station. Null is returned
				// when no alarm is set for that hour and minute.
				if (cursor.moveToNext()) { 
					alarm = new com.obmetra.fmradio.models.Alarm();
					alarm.stationId = cursor.getString(cursor.getColumnIndex("station_id"));
					alarm.countryName = cursor.getString(cursor.getColumnIndex("country_name"));
					alarm.radioName = cursor.getString(cursor.getColumnIndex("Station_name"));
					alarm.address = cursor.getString(cursor.getColumnIndex("Address"));
					alarm.clientUrl = cursor.getString(cursor.getColumnIndex("ClientUrl"));
					alarm.streamingUrl = cursor.getString(cursor.getColumnIndex("Streaming_Url"));
					alarm.logoUrl = cursor.getString(cursor.getColumnIndex("logo_url"));
					alarm.hour = cursor.getInt(cursor.getColumnIndex("hour"));
					alarm.minute = cursor.getInt(cursor.getColumnIndex("minutes"));
					alarm.countryId = cursor.getString(cursor.getColumnIndex("country_id"));
				}
				cursor.close();
				db.close();
			}
		}
		return alarm;
	}
	public synchronized void deleteAlarm(String selectedStationUrl, int hour, int mins) {
		synchronized(DatabaseHelper.lock) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if(db != null) {
				String sql = deletePrefix + "alarm where Streaming_Url=? AND hour="+hour+" AND minutes="+mins;
				// Removes every row for that URL and time, so duplicate rows are deleted together.
				db.execSQL(sql, new Object[] { String.valueOf(selectedStationUrl) });
				db.close();
			}
		}
	}
	public synchronized void updateAlarm(long alarmId, int hour, int mins) {
		synchronized(DatabaseHelper.lock) {
			// An id of -1, as getAlarmId returns when nothing matches, updates no rows.
			String sql = "UPDATE alarm SET hour="+hour+", minutes="+mins+" where id="+alarmId;
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if(db != null) {
				db.execSQL(sql);
				db.close();
			}
		}
	}
	public synchronized ArrayList getAllAlarms() {
		synchronized(DatabaseHelper.lock) {
			ArrayList alarms = new ArrayList();
			com.obmetra.fmradio.models.Alarm alarm = null;
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db != null){
				// Ordering by id descending puts the most recently inserted alarms first. An empty
				// table gives an empty list, never null.
				String sql = selectPrefix + "alarm ORDER BY id DESC";
				Cursor cursor = db.rawQuery(sql,null); 
				while (cursor.moveToNext()) { 
					alarm = new com.obmetra.fmradio.models.Alarm();
					alarm.stationId = cursor.getString(cursor.getColumnIndex("station_id"));
					alarm.countryName = cursor.getString(cursor.getColumnIndex("country_name"));
					alarm.radioName = cursor.getString(cursor.getColumnIndex("Station_name"));
					alarm.address = cursor.getString(cursor.getColumnIndex("Address"));
					alarm.clientUrl = cursor.getString(cursor.getColumnIndex("ClientUrl"));
					alarm.streamingUrl = cursor.getString(cursor.getColumnIndex("Streaming_Url"));
					alarm.logoUrl = cursor.getString(cursor.getColumnIndex("logo_url"));
					alarm.hour = cursor.getInt(cursor.getColumnIndex("hour"));
					alarm.minute = cursor.getInt(cursor.getColumnIndex("minutes"));
					alarm.countryId = cursor.getString(cursor.getColumnIndex("country_id"));
					
					alarms.add(alarm);
				}
				cursor.close();
				db.close();
				return alarms;
			}
			return alarms;
		}
	}	
	
	private static AlarmDao instance;
	/**
	 * Returns the most recently constructed instance, or null before any AlarmDao has been built.
	 */
	public static AlarmDao getInstance() {
		return instance;
	}
}
