/*
 * Copies the hour and minute wheel positions and the am/pm value into SetAlarmActivity on every
 * wheel change.
 */
package com.obmetra.fmradio.ui;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class SetAlarmWheelListener implements OnWheelChangedListener {
	    final SetAlarmActivity setAlarmActivity;

	    SetAlarmWheelListener(SetAlarmActivity setAlarmActivity) {       
	        this.setAlarmActivity = setAlarmActivity;
	        
	    }
	    
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Nothing is copied while locked. updating is true only during the copy, and hour
			// holds the raw wheel index, which the save handler converts.
			if (!setAlarmActivity.locked) {
				setAlarmActivity.updating = true;
				setAlarmActivity.hour = setAlarmActivity.hourWheel.getCurrentItem();
				setAlarmActivity.minute = setAlarmActivity.minWheel.getCurrentItem();
				setAlarmActivity.ampm = setAlarmActivity.getAmPm();
				setAlarmActivity.updating = false;
			}
		}
		
	}
