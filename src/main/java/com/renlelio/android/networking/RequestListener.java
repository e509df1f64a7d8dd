/*
 * Callback pair that receives either a request's result or the error that ended it.
 */
package com.renlelio.android.networking;

@Deprecated
public interface RequestListener<RESULT> {

    void onRequestSuccess(RESULT response);

    void onRequestFailure(Throwable error);

}
