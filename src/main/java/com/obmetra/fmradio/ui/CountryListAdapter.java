/*
 * Binds Country entries to row_radio rows for CountryList, each showing the name followed by the
 * station count in brackets. Rows are recycled through a CountryListViewHolder kept as the view
 * tag.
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
import com.obmetra.fmradio.models.Country;

import java.util.ArrayList;

public class CountryListAdapter extends BaseAdapter {


	final CountryList countryList;


	private Activity context;
	/**
	 * Holds Country objects despite its name; callers pass either the full or the filtered country
	 * list.
	 */
	ArrayList districts;
	private LayoutInflater inflater=null;

	public CountryListAdapter(CountryList countryList,Activity context, ArrayList districts) {
        super();
        this.countryList = countryList;
        this.context = context;
        // A null list is swapped for an empty one, so getCount returns 0 rather than throwing.
        if (districts == null) {
           this.districts = new ArrayList();
        } else {
          this.districts = districts;
        }
      inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public int getCount() {
		return districts.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Country, so the data must be read from the list itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CountryListViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_radio, null);
			viewHolder = new CountryListViewHolder(this);
			viewHolder.districtName = (TextView) convertView.findViewById(R.id.station_name);			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CountryListViewHolder) convertView.getTag();
		}

        // A failed get or cast is only logged, so a recycled row keeps whatever text it showed
        // before.
        try {
        	Country data =  (Country) districts.get(position);
            // Four spaces separate name and count: a country named Chile with counter 12 shows as
            // Chile    (12).
            viewHolder.districtName.setText(data.name+"    ("+data.counter+")");

        } catch (Exception e) {         
            e.printStackTrace();          
        }
		return convertView;
	}

}
