/*
 * OkHttp interceptor that switches any non-HTTPS request URL to the https scheme before passing it
 * down the chain. Host, path and query are kept, and HTTPS requests go through untouched.
 */
package network.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class HttpsUpgradeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (!request.isHttps) {
            val url = request.url.newBuilder().scheme("https").build()
            request = OkHttp3Instrumentation.build(request.newBuilder().url(url))
        }

        return chain.proceed(request)
    }
}
