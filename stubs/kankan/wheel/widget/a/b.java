package kankan.wheel.widget.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the wheel widget's text adapter base: a() items, c(int) the text of one, shown in
 * the item layout a(int) and its text view b(int), or in a plain TextView.
 */
public abstract class b {

	private final Context context;
	private int itemLayout;
	private int itemTextId;

	protected b(Context context) {
		this.context = context;
	}

	public abstract int a();

	public abstract CharSequence c(int index);

	public void a(int itemLayout) {
		this.itemLayout = itemLayout;
	}

	public void b(int itemTextId) {
		this.itemTextId = itemTextId;
	}

	/**
	 * The view of the item at index.
	 */
	public View a(int index, ViewGroup parent) {
		View item = itemLayout == 0 ? new TextView(context)
				: LayoutInflater.from(context).inflate(itemLayout, parent, false);
		TextView text = (TextView) (itemTextId == 0 ? item : item.findViewById(itemTextId));
		text.setText(c(index));
		return item;
	}
}
