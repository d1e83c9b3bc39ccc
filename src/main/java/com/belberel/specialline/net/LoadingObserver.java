/*
 * Ties a subscription to the activity's loading indicator: it is shown on subscribe and hidden on
 * an item, an error or completion. Results go to the subclass's onSuccess and onFail. Passing
 * false for isShowProgress skips every indicator call.
 */
package com.belberel.specialline.net;

import com.belberel.specialline.LineBaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class LoadingObserver<T> implements Observer<T>, ObserverCallback<T> {

    private boolean mIsShowProgress = true;
    protected LineBaseActivity mContext;

    public LoadingObserver(LineBaseActivity context) {
        this.mContext = context;
    }

    public LoadingObserver(LineBaseActivity context, Boolean isShowProgress) {
        this.mIsShowProgress = isShowProgress;
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShowProgress()) {
            showProgress(true);
        }
    }

    @Override
    public void onNext(T t) {
        if (mIsShowProgress)
            showProgress(false);
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mIsShowProgress) {
            showProgress(false);
        }
        // onFail always gets true here, whatever the error type, unlike LoadsirObserver.
        onFail(true, e);
    }

    @Override
    public void onComplete() {
        if (mIsShowProgress)
            showProgress(false);
    }

    protected void showProgress(boolean isShow) {
        if (mContext != null)
            mContext.showLoading(isShow);
    }

    protected boolean isShowProgress() {
        return mIsShowProgress;
    }

}
