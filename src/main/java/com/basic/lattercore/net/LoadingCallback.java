package com.basic.lattercore.net;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown while a request runs.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
