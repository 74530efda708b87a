/*
 * Keys for RadioApp's tracker cache, one cached object per constant.
 */
package com.obmetra.fmradio.app;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
