/*
 * Result hooks that LoadingObserver and LoadsirObserver call from onNext and onError.
 */
package com.belberel.specialline.net;

public interface ObserverCallback<T> {
    void onSuccess(T t);

    void onFail(boolean error, Object o);
}
