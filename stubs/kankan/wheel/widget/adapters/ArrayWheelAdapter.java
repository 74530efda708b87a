package kankan.wheel.widget.adapters;

import android.content.Context;

import kankan.wheel.widget.a.b;

/**
 * Stand-in for the wheel widget's array adapter: one item for each element of the array.
 */
public class ArrayWheelAdapter<T> extends b {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int a() {
		return items.length;
	}

	@Override
	public CharSequence c(int index) {
		return index >= 0 && index < items.length ? items[index].toString() : null;
	}
}
