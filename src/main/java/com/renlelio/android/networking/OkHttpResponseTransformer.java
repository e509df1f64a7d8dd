/*
 * Turns raw OkHttp responses into parsed ApiResponse objects. apply wraps a downstream observer:
 * onSubscribe and onError pass straight through, and each Response reaching onSuccess is read into
 * the shared response instance, which is then handed on.
 */
package com.renlelio.android.networking;

import app.main.shared.core.network.response.ApiResponse;

import okhttp3.Response;

import w.b.t_2;
import w.b.v_2;
import w.b.y.c;

public class OkHttpResponseTransformer<T extends ApiResponse> implements v_2<T, Response> {

    /**
     * The one instance that every response on this transformer is parsed into, so successive
     * responses overwrite the same object.
     */
    public T response;

    public OkHttpResponseTransformer(T response) {
        this.response = response;
    }

    @Override
    public t_2<? super Response> apply(final t_2<? super T> observer) throws Exception {

        return new t_2<Response>() {
            public void onError(Throwable error) {
                observer.onError(error);
            }

            public void onSubscribe(c disposable) {
                observer.onSubscribe(disposable);
            }

            public void onSuccess(Response s) {
                // A non-successful status still ends in onSuccess after parseError. Only an
                // exception from reading or parsing the body goes to onError.
                try {
                    if (!s.isSuccessful()) {
                        response.parseError(s.body().string(), s.code());
                    } else {
                        response.parseSuccess(s.body().string());
                    }
                    observer.onSuccess(response);
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

}
