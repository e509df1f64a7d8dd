/*
 * Holds product details, a SKU id and a future-orderable flag, and hands all three to the given
 * view's showBravaZo call.
 */
package app.lipstick

import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails

internal class BravaZoAction(
    private val productDetails: BravaZoProductDetails,
    private val skuId: String,
    private val isFutureOrderable: Boolean
) : Function1<LipstickView, Unit> {

    override fun invoke(view: LipstickView) {
        view.showBravaZo(productDetails, skuId, isFutureOrderable)
    }

}
