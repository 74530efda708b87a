package com.obmetra.fmradio.ui;

class PlayerErrorHandler implements CountdownResultListener {

    final PlayerActivity activity;

    PlayerErrorHandler(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onResult(int errorCode) {
        this.activity.progressDialog.dismiss();
        // callInProgress works as a once-only latch: the unavailable message shows for the first
        // error only.
        if (!this.activity.callInProgress) {
            this.activity.showStreamUnavailable(PlayerActivity.stationName);
            this.activity.callInProgress = true;
        }
    }
}
