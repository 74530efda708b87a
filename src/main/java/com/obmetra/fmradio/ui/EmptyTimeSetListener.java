/*
 * Time-picker listener whose onTimeSet ignores the chosen hour and minute, so picking a time
 * changes nothing here. The stored activity is never used.
 */
package com.obmetra.fmradio.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EmptyTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final PlayerActivity1 activity;

    EmptyTimeSetListener(PlayerActivity1 playerActivity1) {
        activity = playerActivity1;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

    }
}
