/*
 * Drives a LoadSir page around one subscription: the loading page on subscribe, the content page
 * on an item, and on error either the network-error or the content page. Results then go to
 * onSuccess and onFail. A null LoadService skips the page switching, but the callbacks still run.
 */
package com.belberel.specialline.net;

import com.basic.lattercore.net.LoadingCallback;
import com.basic.lattercore.net.NetWorkErrorCallback;
import com.kingja.loadsir.core.LoadService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>描述：可以进行状态切换的Observer
 * <p>
 */
public abstract class LoadsirObserver<T> implements Observer<T>, ObserverCallback<T> {

    protected LoadService mLoadService;


    public LoadsirObserver(LoadService loadService) {
        this.mLoadService = loadService;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void onNext(T t) {
        if (mLoadService != null)
            mLoadService.showSuccess();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mLoadService != null) {
            // NetWorkException switches to the network-error page; any other error shows the
            // content again.
            if (e instanceof NetWorkException) {
                mLoadService.showCallback(NetWorkErrorCallback.class);
            } else {
                mLoadService.showSuccess();
            }
        }
        // The flag is true only for NetWorkException, so subclasses can tell a connectivity
        // failure from other errors.
        onFail(e instanceof NetWorkException, e);
    }

    @Override
    public void onComplete() {
    }

}
