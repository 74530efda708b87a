/*
 * Wheel adapter that shows each integer from minValue to maxValue inclusive as text, formatted
 * with an optional format string. For example, min 0, max 59 and "%02d" turn index 5 into "05".
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * If maxValue is below minValue, getItemsCount is 0 or less and every getItemText call returns
     * null; e.g. min 5 and max 4 give 0.
     */
    private int minValue;
    private int maxValue;

    private String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indices outside 0 to getItemsCount() minus 1 return null.
        if ((index >= 0) && (index < getItemsCount())) {
            // Index 0 maps to minValue, so with min 1 index 11 gives 12.
            int value = minValue + index;
            // A null format falls back to plain decimal.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: min 1, max 12 gives 12 items.
        return maxValue - minValue + 1;
    }
}
