package kankan.wheel.widget;

/**
 * Stand-in for the wheel widget's change listener.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
