/*
 * Wheel change listener for SetAlarmActivity whose onChanged does nothing, so registering it
 * leaves the activity's hour, minute and am/pm fields untouched.
 */
package com.obmetra.fmradio.ui;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class SetAlarmWheelIdleListener implements OnWheelChangedListener {
	    final SetAlarmActivity setAlarmActivity;

	    SetAlarmWheelIdleListener(SetAlarmActivity setAlarmActivity) {       
	        this.setAlarmActivity = setAlarmActivity;
	        
	    }
	    
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
		}
		
	}
