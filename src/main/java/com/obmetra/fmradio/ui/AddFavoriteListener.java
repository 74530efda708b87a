/*
 * Saves the station currently selected in the play screen as a favorite when clicked. It puts a
 * new FavoriteDao on the activity's appStorage field, looks the station up by id, and then either
 * shows an "Already in Fav List" toast or inserts the station's fields. The cursor and the store
 * are closed at the end in both branches.
 */
package com.obmetra.fmradio.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

class AddFavoriteListener implements View.OnClickListener {

    final MainPlayActivity activity;

    AddFavoriteListener(MainPlayActivity mainPlayActivity) {
        this.activity = mainPlayActivity;
    }

    @Override
    public void onClick(View view) {
        // A fresh FavoriteDao replaces appStorage on each click, and it must be opened before the
        // query.
        this.activity.appStorage = new FavoriteDao(MainPlayActivity.instance);
        this.activity.appStorage.open();
        Cursor cursor = this.activity.appStorage.queryFavorite(((RadioData) this.activity.stations.get(this.activity.stationIndex)).id);
        // Any matching row counts as a duplicate, so nothing is inserted.
        if (cursor.getCount() > 0) {
            Toast.makeText(MainPlayActivity.instance, "Already in Fav List", Toast.LENGTH_SHORT).show();
        } else {
            ((RadioData) this.activity.stations.get(this.activity.stationIndex)).web = "";

            // districtId is passed as both of the last two arguments. The success toast shows only
            // when insertFavorite returns a positive value; any other result gives no message.
            if (this.activity.appStorage.insertFavorite(((RadioData) this.activity.stations.get(this.activity.stationIndex)).id,
                    ((RadioData) this.activity.stations.get(this.activity.stationIndex)).web,
                    ((RadioData) this.activity.stations.get(this.activity.stationIndex)).streamingUrl,
                    ((RadioData) this.activity.stations.get(this.activity.stationIndex)).address,
                    ((RadioData) this.activity.stations.get(this.activity.stationIndex)).stationName,
                    ((RadioData) this.activity.stations.get(this.activity.stationIndex)).countryName,
                    this.activity.districtId,
                    this.activity.districtId) > 0L) {
                Toast.makeText(MainPlayActivity.instance, "Radio Station added as Favorite", Toast.LENGTH_SHORT).show();
            }
        }
        // Closing after the if/else releases the cursor and the store on both paths.
        cursor.close();
        this.activity.appStorage.close();
    }
}
