/*
 * Saves the station at currentIndex in PlayerActivity1's radioList as a favourite. Each click
 * creates a FavoriteDao on PlayerActivity1.instance and keeps it in appHelper. It checks the
 * station id for an existing row and inserts only when none is found, then closes the cursor and
 * the store.
 */
package com.obmetra.fmradio.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

class AddFavouriteListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    AddFavouriteListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        // Any earlier store in appHelper is replaced by this one. It is opened before the query
        // and closed at the end of onClick in both branches.
        activity.appHelper = new FavoriteDao(PlayerActivity1.instance);
        activity.appHelper.open();
        Cursor cursor = activity.appHelper.queryFavorite(((RadioData) activity.radioList.get(activity.currentIndex)).id);
        int count = cursor.getCount();
        // Any matching row on the station id counts as a duplicate, and nothing is inserted.
        if (count > 0) {
            Toast.makeText(PlayerActivity1.instance, "Already in Fav List", Toast.LENGTH_SHORT).show();
        } else {
            ((RadioData) activity.radioList.get(activity.currentIndex)).web = "";
            // The static countryId is passed for both of the last two arguments. Only a response
            // above zero shows the success message.
            long response = activity.appHelper.insertFavorite(((RadioData) activity.radioList.get(activity.currentIndex)).id
                    ,((RadioData) activity.radioList.get(activity.currentIndex)).web
                    ,((RadioData) activity.radioList.get(activity.currentIndex)).streamingUrl
                    ,((RadioData) activity.radioList.get(activity.currentIndex)).address
                    ,((RadioData) activity.radioList.get(activity.currentIndex)).stationName
                    ,((RadioData) activity.radioList.get(activity.currentIndex)).countryName
                    ,PlayerActivity1.countryId
                    ,PlayerActivity1.countryId);
            if(response>0){
                Toast.makeText(PlayerActivity1.instance, "Radio Station added as Favorite", Toast.LENGTH_SHORT).show();
            }
        }
        cursor.close();
        activity.appHelper.close();
    }
}
