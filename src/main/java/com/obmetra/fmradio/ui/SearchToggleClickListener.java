/*
 * Shows or hides the search bar, and hiding it also sets searchEdit to empty text.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class SearchToggleClickListener implements View.OnClickListener {

    final RadioListActivity activity;

    SearchToggleClickListener(RadioListActivity radioListActivity) {
        activity = radioListActivity;
    }

    @Override
    public void onClick(View view) {
        // isShown() is also false when a parent view is hidden, so in that case this click sets
        // the bar visible.
        if (activity.searchLayout.isShown()) {
            activity.searchLayout.setVisibility(View.GONE);
            activity.searchEdit.setText("");
        }else{
            activity.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
