package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for the wheel widget's array adapter: one item for each element of the array.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		return index >= 0 && index < items.length ? items[index].toString() : null;
	}
}
