/*
 * Finishes the play screen held in MainPlayActivity.instance, then starts RadioListActivity from
 * the activity that was passed in.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.view.View;

class BackToListListener implements View.OnClickListener {

    final MainPlayActivity activity;

    BackToListListener(MainPlayActivity mainPlayActivity) {
        activity = mainPlayActivity;
    }

    @Override
    public void onClick(View view) {
        MainPlayActivity.instance.finish();
        Intent intent = new Intent(MainPlayActivity.instance, RadioListActivity.class);
        activity.startActivity(intent);
    }
}
