/*
 * Implemented by StreamErrorHandler, which shows the unavailable dialog once.
 */
package com.obmetra.fmradio.ui;

/**
 * Told of a stream error, with the player's error code.
 */
interface PlayerListener {
    void onResult(int errorCode);
}
