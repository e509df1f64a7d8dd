package app.imageloading

import okhttp3.Interceptor
import okhttp3.Response

/** Asks for images in the formats the image loader decodes, WebP first. */
class ImageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "image/webp,image/*").build())
}
