/*
 * Binds Alarm objects to row_alarm rows, showing each alarm's radio name and time and giving its
 * delete icon a listener that carries the row position. Rows are recycled through an
 * AlarmListViewHolder stored as the view tag.
 */
package com.obmetra.fmradio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.models.Alarm;

import java.util.ArrayList;

public class AlarmListAdapter extends BaseAdapter {


	final AlarmActivity activity;

	/**
	 * Raw list of Alarm objects; the delete and item-click listeners read it directly, since
	 * getItem returns only the position.
	 */
	ArrayList alarms;
	private LayoutInflater inflater=null;

	public AlarmListAdapter(AlarmActivity activity,Context context, ArrayList alarms) {
        super();

        this.activity = activity;
        this.alarms = alarms;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    }

	@Override
	public int getCount() {
		return alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlarmListViewHolder viewHolder = null;		
		// A null convertView means there is no row to reuse, so one is inflated and its three
		// child views are cached in a holder set as the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_alarm, null);
			viewHolder = new AlarmListViewHolder(this);
			viewHolder.name = (TextView) convertView.findViewById(R.id.station_name);
			viewHolder.time=(TextView)convertView.findViewById(R.id.txt_alarm_time);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.btn_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AlarmListViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(((Alarm) alarms.get(position)).radioName);
		// The numbers are joined without padding, so hour 7 and minute 5 show as 7:5.
		viewHolder.time.setText(((Alarm) alarms.get(position)).hour + ":"+ ((Alarm) alarms.get(position)).minute);
		// A new listener is set on each bind, so a recycled row's delete button carries the
		// position it now shows.
		viewHolder.deleteButton.setOnClickListener(new AlarmDeleteClickListener(this,position));
		return convertView;
	}


}
