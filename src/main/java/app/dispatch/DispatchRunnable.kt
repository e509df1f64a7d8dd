/*
 * Runnable that uses kind to pick a call on target: passing a stream to StreamUtils.consume,
 * updating a carousel, invoking a plain lambda, loading a wishlist before refreshing products, or
 * reloading gallery paging data. Any kind not listed, including 0, lands on the gallery view model
 * branch.
 */
package app.dispatch

import androidx.room.p_2
import androidx.work.impl.background.systemalarm.c_2
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFj1tSDK
import com.google.android.material.carousel.CarouselLayoutManager
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel
import java.io.InputStream
import streams.StreamUtils

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Casts happen only when run() executes, so a mismatched target fails only then.
        when (kind) {
            1 -> {
                target as p_2
                throw NullPointerException()
            }
            2 -> c_2.b(target as c_2)
            3 -> StreamUtils.consume(target as InputStream)
            4 -> AFd1dSDK.d(target as AFd1dSDK)
            5 -> AFj1tSDK.c(target as AFj1tSDK)
            6 -> (target as CarouselLayoutManager).d1()
            7 -> (target as () -> Unit).invoke()
            8 -> (target as ProductListPresenter).loadWishlistThenRefresh()
            else -> (target as UgcGalleryViewModel).reloadPagingData()
        }
    }
}
