/*
 * Filters the alarm list by radio name as the search text changes. The static searchResults list
 * holds every alarm and the static alarms list holds the current matches. Each change rebuilds
 * alarms and binds a new AlarmListAdapter to the activity's list view, and an empty query binds
 * the full list instead.
 */
package com.obmetra.fmradio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.obmetra.fmradio.models.Alarm;

//TextWatcher for search action
class AlarmSearchWatcher implements TextWatcher{

	final AlarmActivity alarmActivity;
	

	AlarmSearchWatcher(AlarmActivity alarmActivity) {        
		this.alarmActivity = alarmActivity;
		
	}



	public void afterTextChanged(Editable s) {
		// Abstract Method of TextWatcher Class.
		if (alarmActivity.edtSearch.getText().toString().length() != 0) {
			// Matches are rebuilt from scratch on each change, so alarms never keeps hits from an
			// earlier query.
			AlarmActivity.alarms.clear();
			for (int i = 0; i < AlarmActivity.searchResults.size(); i++) {
				// This is a case-insensitive substring test: the query one matches a station named
				// Radio One.
				if (AlarmActivity.searchResults.get(i).radioName.toLowerCase().contains(alarmActivity.edtSearch.getText().toString().toLowerCase())) {
					// Each match is copied into a new Alarm, so the filtered list holds separate
					// objects from searchResults.
					Alarm r = new Alarm();
					r.id = AlarmActivity.searchResults.get(i).id;
					r.address = AlarmActivity.searchResults.get(i).address;
					r.clientUrl = AlarmActivity.searchResults.get(i).clientUrl;
					r.streamingUrl = AlarmActivity.searchResults.get(i).streamingUrl;
					r.countryName = AlarmActivity.searchResults.get(i).countryName;
					r.stationId = AlarmActivity.searchResults.get(i).stationId;
					r.radioName = AlarmActivity.searchResults.get(i).radioName;
					r.hour = AlarmActivity.searchResults.get(i).hour;
					r.minute = AlarmActivity.searchResults.get(i).minute;
					AlarmActivity.alarms.add(r);
				}
			}
			alarmActivity.alarmAdapter = new AlarmListAdapter(alarmActivity,alarmActivity, AlarmActivity.alarms);
			alarmActivity.listView.setAdapter(alarmActivity.alarmAdapter);		
			alarmActivity.listView.invalidate();
		} else {

			alarmActivity.alarmAdapter = new AlarmListAdapter(alarmActivity,alarmActivity, AlarmActivity.searchResults);
			alarmActivity.listView.setAdapter(alarmActivity.alarmAdapter);			
			alarmActivity.listView.invalidate();
		}                
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Abstract Method of TextWatcher Class.
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Abstract Method of TextWatcher Class.
	}

}
