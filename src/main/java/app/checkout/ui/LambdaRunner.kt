/*
 * Runs one of three deferred actions chosen by kind and returns the result: Unit for the two
 * callback branches and a built Picasso instance for branch 1. Each branch casts the stored
 * arguments to its own types, so a mismatched kind and argument pair throws when invoked.
 */
package app.checkout.ui

import android.content.Context
import app.imageloading.PicassoImageLoader
import app.onboarding2.OnboardingScreenItem
import app.promo.model.BasketService2
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

class LambdaRunner(val kind: Int, val first: Any, val second: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as ((Int) -> Unit)
                val child = second as BasketService2
                // Requests one less than the current quantity, so a quantity of 1 yields 0; no
                // lower bound is applied here.
                consumer(child.quantity - 1)
                return kotlin.Unit
            }
            1 -> {
                val context = first as Context
                val imageLoader = second as PicassoImageLoader
                // Picasso on the shared OkHttp client, with a memory cache of a fifth of the heap limit
                val builder =
                    Picasso.Builder(context)
                        .downloader(
                            OkHttp3Downloader(imageLoader.clientConfig.okHttpClient.value)
                        )
                        .memoryCache(LruCache(Runtime.getRuntime().maxMemory().toInt() / 5))
                // Each kind-1 call builds a new Picasso instance with its own cache; with a 256
                // MiB heap limit that cache gets 53,687,091 bytes.
                return builder.build()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as ((OnboardingScreenItem) -> Unit)
                consumer(second as OnboardingScreenItem)
                return kotlin.Unit
            }
        }
    }
}
