/*
 * Closes PlayerActivity1.instance and opens RadioListActivity, passing the static countryId under
 * the extra key "id" so the list screen can be given the same country.
 */
package com.obmetra.fmradio.ui;

import android.content.Intent;
import android.view.View;

class BackToRadioListClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    BackToRadioListClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        PlayerActivity1.instance.finish();
        Intent intent = new Intent(PlayerActivity1.instance, RadioListActivity.class);
        intent.putExtra("id", PlayerActivity1.countryId);
        activity.startActivity(intent);
    }
}
