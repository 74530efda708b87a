/*
 * Loads font assets by index and keeps each loaded Typeface in a static array, so every later
 * request for the same index reuses the first instance.
 */
package com.obmetra.fmradio.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {

    private static final String[] fontPaths = {
            "font/DS-Digital[fixed].ttf",
            "font/PixelCyrNormal_cyr.ttf",
            "font/Roboto-Black.ttf",
            "font/Roboto-BoldCondensed.ttf",
            "font/Roboto-Condensed.ttf",
            "font/Roboto-Light.ttf",
            "font/Roboto-Regular.ttf"
    };

    public static Typeface[] typefaceCache = new Typeface[fontPaths.length];

    public static Typeface getTypeface(Context context, int num) {
        // Valid indexes are 0 to 6, one per path; any other value throws
        // ArrayIndexOutOfBoundsException.
        if (typefaceCache[num] != null) return typefaceCache[num];
        typefaceCache[num] = Typeface.createFromAsset(context.getAssets(), fontPaths[num]);
        return typefaceCache[num];
    }
}
