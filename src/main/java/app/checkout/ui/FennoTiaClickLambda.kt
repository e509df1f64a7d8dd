/*
 * Click handler that sends the product's fennoTia details, together with its productId and the
 * given rating, to a FennoTiaCallback.
 */
package app.checkout.ui

import app.promo.model.BasketProduct2
import com.renlelio.android.core.models.fennoTia.Rating
import app.callbacks.FennoTiaCallback

/**
 * The rating passed in goes to the callback, not product.fennoTia.
 */
class FennoTiaClickLambda(
    val product: BasketProduct2,
    val onFennoTiaClick: FennoTiaCallback,
    val rating: Rating
) : () -> Unit {
    override fun invoke() {
        val fennoTia = product.fennoTia
        // A null ratingLabel, informationSheet or buyingGuide becomes an empty string, so the
        // callback receives non-null strings in that order.
        val label = fennoTia.ratingLabel ?: ""
        val imageUrl = fennoTia.informationSheet ?: ""
        val versionCode = fennoTia.buyingGuide ?: ""
        onFennoTiaClick.invoke(rating, product.productId, label, imageUrl, versionCode)
    }
}
