/*
 * Forwards observer callbacks to a RequestListener. Success and error go straight to the listener,
 * and each non-null subscription handle is passed to the shared disposables object through its c
 * method.
 */
package com.renlelio.android.networking;

import app.main.shared.core.network.response.ApiResponse;

import w.b.t_2;
import w.b.y.c;

public class ResponseSingleObserver<T extends ApiResponse> implements t_2<T> {

    public final w.b.a0.a.a disposables;
    public final RequestListener<T> listener;

    public ResponseSingleObserver(RequestListener<T> listener, w.b.a0.a.a disposables) {
        this.listener = listener;
        this.disposables = disposables;
    }

    @Override
    public void onError(Throwable e) {
        listener.onRequestFailure(e);
    }

    @Override
    public void onSubscribe(c d) {
        // A null handle is skipped rather than passed to disposables.
        if (d != null) {
            disposables.c(d);
        }
    }

    @Override
    public void onSuccess(T response) {
        listener.onRequestSuccess(response);
    }

}
