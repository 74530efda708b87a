/*
 * Closes PlayerActivity.instance and starts RadioListActivity with no extras, so the list screen
 * gets no country id from this path.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.view.View;

class BackToListClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    BackToListClickListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(View view) {
        // finish() only schedules the close, so the startActivity below still runs from this
        // screen.
        PlayerActivity.instance.finish();
        Intent intent = new Intent(PlayerActivity.instance,RadioListActivity.class);
        activity.startActivity(intent);
    }
}
