/*
 * Saves the station at stationIndex in the player screen's list as a favourite. Each click creates
 * a FavoriteDao on PlayerActivity.instance and keeps it in the activity's appStorage field. It
 * looks the station id up and inserts a row only when no row was found, then closes the cursor and
 * the store.
 */
package com.obmetra.fmradio.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

class AddFavouriteClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    AddFavouriteClickListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(View view) {
        // Any earlier store in appStorage is replaced by this one. It is opened before the query
        // and closed at the end of onClick, whichever branch runs.
        activity.appStorage = new FavoriteDao(PlayerActivity.instance);
        activity.appStorage.open();
        Cursor cursor = activity.appStorage.queryFavorite(((RadioData) activity.stations.get(activity.stationIndex)).id);
        int count = cursor.getCount();
        // Any matching row on the station id counts as a duplicate, and nothing is inserted.
        if (count > 0) {
            Toast.makeText(PlayerActivity.instance, "Already in Fav List", Toast.LENGTH_SHORT).show();
        } else {
            ((RadioData) activity.stations.get(activity.stationIndex)).web = "";
            // The static countryId fills both of the last two arguments. A response above zero
            // counts as success, and zero or less shows no message.
            long response = activity.appStorage.insertFavorite(((RadioData) activity.stations.get(activity.stationIndex)).id
                    ,((RadioData) activity.stations.get(activity.stationIndex)).web
                    ,((RadioData) activity.stations.get(activity.stationIndex)).streamingUrl
                    ,((RadioData) activity.stations.get(activity.stationIndex)).address
                    ,((RadioData) activity.stations.get(activity.stationIndex)).stationName
                    ,((RadioData) activity.stations.get(activity.stationIndex)).countryName
                    ,PlayerActivity.countryId
                    ,PlayerActivity.countryId);
            if(response>0){
                Toast.makeText(PlayerActivity.instance, "Radio Station added as Favorite", Toast.LENGTH_SHORT).show();
            }
        }
        cursor.close();
        activity.appStorage.close();
    }
}
