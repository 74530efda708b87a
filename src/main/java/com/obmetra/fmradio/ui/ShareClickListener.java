/*
 * Share button on PlayerActivity1; it passes the static PlayerActivity1.instance rather than the
 * held activity, so that static must be set.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

import com.obmetra.fmradio.app.AppUtils;

/**
 * The click shares the app through AppUtils.shareApp; nothing in the activity is touched.
 */
class ShareClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    ShareClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareApp(PlayerActivity1.instance);
    }
}
