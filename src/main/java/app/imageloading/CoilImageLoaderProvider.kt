/*
 * Builds a Coil ImageLoader only on first access to lazyCoilLoader, taking its HTTP calls from the
 * OkHttp client that jlImageLoader also creates lazily.
 */
package app.imageloading

import android.content.Context
import coil.ImageLoader
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CoilImageLoaderProvider(
    context: Context,
    val jlImageLoader: JlImageLoader
) {
    val lazyCoilLoader: Lazy<ImageLoader> = lazy {
        ImageLoader.Builder(context)
            .callFactory(jlImageLoader.lazyOkHttpLoader.value)
            .callFactory(LazyCallFactory(this))
            .build()
    }
}
