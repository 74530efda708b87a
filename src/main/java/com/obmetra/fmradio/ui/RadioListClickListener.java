/*
 * Dialog button handler that calls RadioListActivity.fetchRadioList to load the stations again,
 * whichever button was pressed.
 */
package com.obmetra.fmradio.ui;

import android.content.DialogInterface;

class RadioListClickListener implements DialogInterface.OnClickListener{
    
    final RadioListActivity activity;


    RadioListClickListener(RadioListActivity activity) {       
        this.activity = activity;
        
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {    
        activity.fetchRadioList();
    }

}
