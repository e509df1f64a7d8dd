/*
 * OkHttp interceptor that percent-decodes the whole URL of requests containing both "search" and
 * "facetId=", so encoded characters in facet values are sent decoded. Every other request passes
 * through as is.
 */
package network.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class SearchUrlDecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        if (!url.contains("search") || !url.contains("facetId=")) {
            return chain.proceed(request)
        }
        // For example, %2C becomes a comma, and URLDecoder also turns each + into a space.
        val decodedUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.name())
        val newRequestBuilder = request.newBuilder().url(decodedUrl)
        return chain.proceed(OkHttp3Instrumentation.build(newRequestBuilder))
    }
}
