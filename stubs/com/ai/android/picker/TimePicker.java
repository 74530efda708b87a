package com.ai.android.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the picker library's TimePicker: the framework TimePicker with getHourOfDay().
 */
public class TimePicker extends android.widget.TimePicker {

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getHourOfDay() {
		return getHour();
	}
}
