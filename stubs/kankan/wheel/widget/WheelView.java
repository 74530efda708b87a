/*
 * Shows only the current item, and a tap steps one item on, wrapping after the last; the library's
 * wheel shows several items and turns by scrolling.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Stand-in for the wheel widget: it shows its current item, a tap turns it on by one, and each
 * change of the current item is told to the listeners.
 */
public class WheelView extends FrameLayout implements View.OnClickListener {

	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private AbstractWheelTextAdapter adapter;
	private int currentItem;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		showCurrentItem();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the adapter's items is ignored.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showCurrentItem();
		for (OnWheelChangedListener listener : listeners) {
			listener.onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onClick(View view) {
		if (adapter != null) {
			setCurrentItem((currentItem + 1) % adapter.getItemsCount());
		}
	}

	private void showCurrentItem() {
		removeAllViews();
		addView(adapter.getItem(currentItem, this));
	}
}
