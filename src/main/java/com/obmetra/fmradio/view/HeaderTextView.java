/*
 * A TextView that loads a bundled bold font asset and applies it with the bold style flag, from
 * whichever of its three constructors runs.
 */
package com.obmetra.fmradio.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeaderTextView extends TextView {

    public HeaderTextView(Context context) {
        super(context);
        applyFont();
    }

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public HeaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public void applyFont() {
        // With a style argument, setTypeface may add synthetic bolding if the loaded face lacks
        // bold.
        setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/MyriadPro-Bold.otf"), Typeface.BOLD);
    }
}
