/*
 * Caches the name, time and delete views of one alarm row so recycled rows skip repeated lookups.
 */
package com.obmetra.fmradio.ui;

import android.widget.ImageView;
import android.widget.TextView;

class AlarmListViewHolder {

	public  TextView name;
	public TextView time;
	public ImageView deleteButton;
	
	final AlarmListAdapter adapter;

	AlarmListViewHolder(AlarmListAdapter adapter) {
		this.adapter = adapter;
		
	}

	
}
