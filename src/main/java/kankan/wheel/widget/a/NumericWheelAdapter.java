package kankan.wheel.widget.a;

import android.content.Context;

public class NumericWheelAdapter extends b {

    private int f;
    private int g;

    private String h;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.f = minValue;
        this.g = maxValue;
        this.h = format;
    }

    @Override
    public CharSequence c(int index) {
        // Indices outside 0 to a() minus 1 return null.
        if ((index >= 0) && (index < a())) {
            int value = f + index;
            // A null format falls back to plain decimal.
            return h != null ? String.format(h, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int a() {
        // Inclusive count: min 1, max 12 gives 12 items.
        return g - f + 1;
    }
}
