package com.obmetra.fmradio.ui;

/**
 * Callback that receives a single integer count.
 */
interface CountdownResultListener {
    void onResult(int count);
}
