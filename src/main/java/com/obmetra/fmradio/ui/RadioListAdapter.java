/*
 * Binds RadioData stations to row_radio rows for RadioListActivity, showing each station name.
 * Rows are recycled through a RadioListViewHolder kept as the view tag.
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.models.RadioData;

import java.util.ArrayList;

public class RadioListAdapter extends BaseAdapter {


    final RadioListActivity activity;

    private Activity context;
	/**
	 * List of RadioData; getItem returns only the position, so readers use this list directly.
	 */
	ArrayList stations;
	private LayoutInflater inflater=null;
	
	
	public RadioListAdapter(RadioListActivity activity,Activity context, ArrayList stations) {
        super();
        this.activity = activity;
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (stations == null) {
           this.stations = new ArrayList();
        } else {
          this.stations = stations;
        }
      inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    }

	@Override
	public int getCount() {
		return stations.size();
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
		RadioListViewHolder viewHolder = null;		
		// With no row to reuse, one is inflated and its holder stored as the tag; a reused row
		// gets its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_radio, null);
			viewHolder = new RadioListViewHolder(this);
			viewHolder.stationName = (TextView) convertView.findViewById(R.id.station_name);			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RadioListViewHolder) convertView.getTag();
		}
		
        // A bad entry is only logged, leaving a recycled row with its old station name.
        try {
        	RadioData data =  (RadioData) stations.get(position);
       
            viewHolder.stationName.setText(data.stationName);

        } catch (Exception e) {                       
            e.printStackTrace();          
        }
		return convertView;
	}   


}
