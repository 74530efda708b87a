/*
 * Stores favorite stations in the favorite table of RadioDatabaseHelper's database and reads them
 * back as RadioData objects. Only open() sets the database field, so insert, delete and query
 * throw NullPointerException until it has been called. close() closes the helper when the caller
 * is done. Rows are matched by the station id text column, not by the autoincrement _id.
 */
package com.obmetra.fmradio.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmetra.fmradio.models.RadioData;

import java.util.ArrayList;

public class FavoriteDao {
	private final Context context; 
	
	private RadioDatabaseHelper helper;
	private SQLiteDatabase database;
	/**
	 * These names must match the favorite table's columns in RadioDatabaseHelper. A mismatch makes
	 * inserts fail and reads throw.
	 */
	private static final String KEY_ID = "id";
	private static final String KEY_STATION_NAME = "Station_name";
	private static final String KEY_FREQUENCY = "Address";
	private static final String KEY_CLIENT_URL = "ClientUrl";
	private static final String KEY_STREAMING_URL = "Streaming_Url";
	private static final String KEY_COUNTRY_NAME = "Country_name";
	private static final String KEY_COUNTRY_ID = "country_id";
	private static final String KEY_DISTRICT_ID = "district_id";
	 
	
	public FavoriteDao(Context ctx) { 
		this.context = ctx;
		helper = new RadioDatabaseHelper(context);
	}

	public long insertFavorite(String id, String clientUrl, String streamUrl,
			String address, String stationName, String countryName, 
			String countryId, String districtId) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ID, id);
		initialValues.put(KEY_CLIENT_URL, clientUrl);
		initialValues.put(KEY_STREAMING_URL, streamUrl);
		initialValues.put(KEY_FREQUENCY, address);
		initialValues.put(KEY_STATION_NAME, stationName);
		initialValues.put(KEY_COUNTRY_NAME, countryName); 
		initialValues.put(KEY_COUNTRY_ID, countryId); 
		initialValues.put(KEY_DISTRICT_ID, districtId);
		
		// Returns the new row id, or -1 when the insert fails, for example when any argument is
		// null, since every column is declared not null.
		return database.insert("favorite", null, initialValues);
	}

	public FavoriteDao open() {
		database = helper.getWritableDatabase();
		return this;
	}

	public boolean deleteFavorite(String rowId) {
		// The id column is not unique, so this removes every row whose id equals rowId. It returns
		// true if at least one row was deleted.
		return database.delete("favorite", KEY_ID + "=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	public Cursor queryFavorite(String id) {
		Cursor cursor = database.query(true, "favorite", null, KEY_ID + "=?", new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null) {
			// moveToFirst fails on an empty result, so callers should check getCount before
			// reading. The caller owns the cursor and must close it.
			cursor.moveToFirst();
		}
		return cursor;
	}

	public void close() {
		helper.close();
	}

	public ArrayList getAllFavorites() {
		ArrayList favorites = new ArrayList();
		RadioData favorite = null;
		Cursor c = null;
	 
		try{
			c = database.query("favorite", null, null, null, null, null, null);
			int iRow = c.getCount();
			c.moveToFirst();
		 
			// The loop runs by row count. Any exception stops it, and the rows read so far are
			// returned, while finally always closes the cursor.
			for(int i = 0; i < iRow ; i ++) {
				favorite = new RadioData();
			 
				favorite.id = c.getString(c.getColumnIndex(KEY_ID));
				favorite.stationName = c.getString(c.getColumnIndex(KEY_STATION_NAME));
				favorite.address = c.getString(c.getColumnIndex(KEY_FREQUENCY));
				favorite.web = c.getString(c.getColumnIndex(KEY_CLIENT_URL));
				favorite.streamingUrl = c.getString(c.getColumnIndex(KEY_STREAMING_URL));
				favorite.countryName = c.getString(c.getColumnIndex(KEY_COUNTRY_NAME));
				favorite.countryId = c.getString(c.getColumnIndex(KEY_COUNTRY_ID));
				favorite.districtId = c.getString(c.getColumnIndex(KEY_DISTRICT_ID));
			
				favorites.add(favorite);
				
				c.moveToNext();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
		return favorites;
	}
	
}
