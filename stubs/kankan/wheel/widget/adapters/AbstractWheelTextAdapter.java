package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the wheel widget's text adapter base: getItemsCount() items, getItemText(int) the
 * text of one, shown in the item layout setItemResource(int) and its text view
 * setItemTextResource(int), or in a plain TextView.
 */
public abstract class AbstractWheelTextAdapter {

	private final Context context;
	private int itemLayout;
	private int itemTextId;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public void setItemResource(int itemLayout) {
		this.itemLayout = itemLayout;
	}

	public void setItemTextResource(int itemTextId) {
		this.itemTextId = itemTextId;
	}

	/**
	 * The view of the item at index.
	 */
	public View getItem(int index, ViewGroup parent) {
		// Unlike the library's adapter, this stub takes no view to reuse, checks no index range
		// and applies no default text styling.
		View item = itemLayout == 0 ? new TextView(context)
				: LayoutInflater.from(context).inflate(itemLayout, parent, false);
		TextView text = (TextView) (itemTextId == 0 ? item : item.findViewById(itemTextId));
		text.setText(getItemText(index));
		return item;
	}
}
