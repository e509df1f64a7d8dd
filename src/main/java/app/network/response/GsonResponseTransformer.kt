/*
 * Turns a Retrofit response into a ResponseParser and passes it to a Single's observer. When the
 * body has text, the observer gets a new instance parsed by Gson from the template's class.
 * Without text it gets the template passed to the constructor. Subscription and upstream errors
 * pass straight through.
 */
package app.network.response

import app.response.ResponseParser
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOperator
import okhttp3.ResponseBody
import annotations.Injectable

@Injectable
internal class GsonResponseTransformer<T : ResponseParser>(
    private val gson: Gson,
    private val response: T
) : SingleOperator<T, retrofit2.Response<ResponseBody>> {
    override fun apply(
        observer: SingleObserver<in T>
    ): SingleObserver<in retrofit2.Response<ResponseBody>> {
        return GsonResponseObserver(observer, this)
    }

    /**
     * Both fields are nullable, and each callback asserts them with !!, so a null observer or
     * transformer throws a NullPointerException.
     */
    class GsonResponseObserver<in T : ResponseParser?>(
        private val observer: SingleObserver<in T & Any>?,
        private val transformer: GsonResponseTransformer<T & Any>?
    ) :
        SingleObserver<retrofit2.Response<ResponseBody>> {
        override fun onError(e: Throwable) {
            observer!!.onError(e)
        }

        override fun onSubscribe(d: Disposable) {
            observer!!.onSubscribe(d)
        }

        override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
            val errorBody = response.errorBody()
            val body = response.body()
            // This is the raw OkHttp response. isSuccessful means a status from 200 to 299, and
            // code is that status.
            val code = response.raw()
            try {
                val text = if (body != null) body.string() else null
                val response: ResponseParser
                // Gson builds the object from transformer.response.javaClass, so a subclass
                // template gives a subclass instance.
                response =
                    if (text != null) transformer!!.gson.fromJson<ResponseParser>(text, transformer.response.javaClass) else transformer!!.response
                // For example, a 404 calls parseError with the error body text and 404. A 200
                // response with a body calls parseSuccess and then parseSuccessCode(200).
                if (!code.isSuccessful) response.parseError(errorBody?.string(), code.code) else {
                    if (body != null) {
                        response.parseSuccess(text)
                        response.parseSuccessCode(code.code)
                    }
                }
                // Any exception thrown while reading or parsing goes to onError instead, so the
                // observer gets only one terminal event.
                observer!!.onSuccess(response as (T & Any))
            } catch (exc: Exception) {
                observer!!.onError(exc)
            }
        }
    }
}
