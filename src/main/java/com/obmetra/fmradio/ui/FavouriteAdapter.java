/*
 * Feeds a list of favourites to a ListView, one row_favourite row per entry, reusing row views
 * through an ItemViewHolder kept in each view's tag. Each row shows the entry's station name and
 * gets a new DeleteFavoriteListener bound to its position, so that position must stay a valid
 * index into the list the adapter was given.
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.models.RadioData;

import java.util.ArrayList;

public class FavouriteAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater inflater = null;

    ArrayList favourites;

    final FavouriteListActivity activity;

    public FavouriteAdapter(FavouriteListActivity favouriteListActivity, Activity context, ArrayList favourites) {
        activity = favouriteListActivity;
        this.context = context;
        this.favourites = favourites;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return favourites.size();
    }

    /**
     * getItem returns the position itself rather than the RadioData, so callers that need the
     * station must read it from the list.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder;
        if (view == null) {

            view = inflater.inflate(R.layout.row_favourite, null);
            holder = new ItemViewHolder(this);

            holder.title = (TextView) view.findViewById(R.id.station_name);
            holder.icon = (ImageView) view.findViewById(R.id.delete);

            view.setTag(holder);
        } else
            holder = (ItemViewHolder) view.getTag();

        holder.title.setText(((RadioData) favourites.get(position)).stationName);

        // The listener is replaced on every bind because a recycled view may have been showing
        // another position before.
        holder.icon.setOnClickListener(new DeleteFavoriteListener(this, position));
        return view;
    }
}
