/*
 * Turns a Retrofit response into the ResponseParser instance passed to the constructor by calling
 * its parse methods, then emits that same instance. Subscribe and error signals go straight to the
 * downstream observer.
 */
package app.network.response

import app.response.ResponseParser
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOperator
import okhttp3.ResponseBody

class ResponseTransformer<T : ResponseParser>(
    private val response: T
) : SingleOperator<T, retrofit2.Response<ResponseBody>> {

    override fun apply(observer: SingleObserver<in T>): SingleObserver<in retrofit2.Response<ResponseBody>> {
        return ResponseObserver(observer, this)
    }

    internal class ResponseObserver<in T : ResponseParser>(
        private val observer: SingleObserver<in T>,
        private val transformer: ResponseTransformer<T>
    ) : SingleObserver<retrofit2.Response<ResponseBody>> {
        override fun onError(e: Throwable) {
            observer.onError(e)
        }

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
            val errorBody = response.errorBody()
            val body = response.body()
            val code = response.raw()
            try {
                val text = body?.string()
                // No new object is made here, so every subscription changes and emits the same
                // shared instance.
                val response = transformer.response
                if (!code.isSuccessful) {
                    response.parseError(errorBody?.string(), code.code)
                } else {
                    // A successful response with a null body skips both parse calls, and the
                    // instance is emitted unchanged.
                    if (body != null) {
                        response.parseSuccess(text)
                        response.parseSuccessCode(code.code)
                    }
                }
                observer.onSuccess(response)
            } catch (exc: Exception) {
                observer.onError(exc)
            }
        }
    }
}
