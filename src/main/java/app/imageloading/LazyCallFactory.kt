/*
 * Gives Coil a call factory that reads the shared image client only when a request is made, then
 * routes the call through it.
 */
package app.imageloading

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class LazyCallFactory(val holder: CoilImageLoaderProvider) : Call.Factory {
    override fun newCall(request: Request): Call {
        // Reading the lazy client here rather than in the constructor delays building it until the
        // first image request.
        val delegate = holder.jlImageLoader.lazyOkHttpLoader.value
        JlImageLoader.appendWebpParam(request.url.toString())
        return if (delegate is OkHttpClient) {
            OkHttp3Instrumentation.newCall(delegate, request)
        } else {
            delegate.newCall(request)
        }
    }
}
