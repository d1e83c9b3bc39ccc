package com.basic.lattercore.net;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when a request failed for want of a network.
 */
public class NetWorkErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
