package app.imageloading

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the image service for the WebP variant of each image, as JlImageLoader.appendWebpParam
 * builds it; a request that already names a format is sent unchanged.
 */
class ImageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.queryParameter("fmt") != null) return chain.proceed(request)
        val url = request.url.newBuilder().addQueryParameter("fmt", "webp").build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
