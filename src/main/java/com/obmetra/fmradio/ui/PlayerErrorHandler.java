package com.obmetra.fmradio.ui;

class PlayerErrorHandler implements PlayerListener {

    final PlayerActivity activity;

    PlayerErrorHandler(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onResult(int errorCode) {
        this.activity.progressDialog.dismiss();
        // errorShown works as a once-only latch: the unavailable message shows for the first
        // error only.
        if (!this.activity.errorShown) {
            this.activity.showStreamUnavailable(PlayerActivity.stationName);
            this.activity.errorShown = true;
        }
    }
}
