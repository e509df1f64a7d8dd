package zenrivan

import com.renlelio.android.core.models.ZenriVanDetails

import io.reactivex.rxjava3.functions.Function

/**
 * If there is an error default to empty first to buy banner details
 */
object DefaultBannerOnError : Function<Throwable, ZenriVanDetails> {
    override fun apply(error: Throwable): ZenriVanDetails {
        // Each error yields a new empty instance, and the error itself is discarded.
        return ZenriVanDetails("", null)
    }
}
