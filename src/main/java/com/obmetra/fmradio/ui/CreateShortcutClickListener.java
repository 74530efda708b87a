/*
 * Hands createShortcut the current index, the literal "shortcut", the static country name, the
 * station name now on screen, the static stream URL and an empty last argument.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class CreateShortcutClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    CreateShortcutClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        activity.createShortcut(activity.currentIndex, "shortcut",PlayerActivity1.countryName,activity.radioNameView.getText().toString(),PlayerActivity1.streamingUrl, "");
    }
}
