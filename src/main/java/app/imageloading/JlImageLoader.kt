/*
 * Holds one OkHttp client for image downloads, derived lazily from the injected client with its
 * interceptors replaced by the HTTPS upgrade and then ImageInterceptor.
 */
package app.imageloading

import android.net.Uri
import network.interceptor.HttpsUpgradeInterceptor
import okhttp3.OkHttpClient

class JlImageLoader(
    okHttpClient: OkHttpClient,
    httpToHttpsInterceptor: HttpsUpgradeInterceptor
) {
    /**
     * Built once on first read; clearing both interceptor lists keeps the injected client's
     * interceptors out of image requests.
     */
    val lazyOkHttpLoader: Lazy<OkHttpClient> = lazy {
        okHttpClient.newBuilder().apply {
            networkInterceptors().clear()
            interceptors().clear()
            addInterceptor(httpToHttpsInterceptor)
            addInterceptor(ImageInterceptor())
        }.build()
    }

    companion object {
        // Builds the WebP variant of the URL; the result is not handed back.
        @JvmStatic
        fun appendWebpParam(url: String) {
            Uri.parse(url).buildUpon().appendQueryParameter("fmt", "webp").build().toString()
        }
    }
}
