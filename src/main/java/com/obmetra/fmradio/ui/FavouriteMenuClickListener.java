/*
 * Toggles the options dialog from the menu button: the first click creates it with the code 2, and
 * each later click hides it if it is showing or shows it again otherwise.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class FavouriteMenuClickListener implements View.OnClickListener {
    final FavouriteListActivity activity;

    FavouriteMenuClickListener(FavouriteListActivity favouriteListActivity) {
        activity = favouriteListActivity;
    }

    public void onClick(View view) {
        if (activity.optionsDialog == null) {
            activity.optionsDialog = new OptionsDialog(activity, 2);
        } else if (activity.optionsDialog.isDialogShowing()) {
            activity.optionsDialog.hideDialog();
        } else {
            activity.optionsDialog.showDialog();
        }
    }
}
