/*
 * A TextView that loads a bundled regular-weight font asset and applies it with the bold style
 * flag, from whichever of its three constructors runs.
 */
package com.obmetra.fmradio.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public void applyFont() {
        // Each call loads the asset again instead of going through FontCache.
        setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/MyriadPro-Regular.otf"), Typeface.BOLD);
    }
}
