/*
 * Button in ActionDialog that sends the app to the background. It dismisses the dialog, posts the
 * app notification whose tap target is chosen by notificationId, and then opens the home screen.
 */
package com.obmetra.fmradio.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obmetra.fmradio.R;

class HomeButtonListener    implements View.OnClickListener {

    final ActionDialog dialog;
    private final Context context;
    /**
     * Passed on to NotificationHelper.showNotification as notifyType. Values 0 to 4 and 7 pick a
     * screen, 5 picks none, and any other value opens the station list.
     */
    private final int notificationId;

    HomeButtonListener(ActionDialog actionDialog,Context context, int notifyType) {
        dialog = actionDialog;
        this.context=context;
        this.notificationId = notifyType;

    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
        NotificationHelper.showNotification(this.context, this.context.getString(R.string.app_name), notificationId);
        // Send the app to the background by opening the home screen
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK lets the home intent start from any context, not only from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
