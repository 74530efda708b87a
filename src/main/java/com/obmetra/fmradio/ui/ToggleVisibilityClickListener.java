/*
 * Shows or hides the player's sound layout, but only when getOrientationName returns "l". Any
 * other value leaves the layout as it is.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {

    final PlayerActivity1 activity;

    ToggleVisibilityClickListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onClick(View view) {
        String orientation = PlayerActivity1.getOrientationName(activity);
        // equals is called on the returned string, so that result has to be non-null.
        if(orientation.equals("l")){
            if(activity.soundLayout.isShown()){
                activity.soundLayout.setVisibility(View.GONE);
            }else{
                activity.soundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
