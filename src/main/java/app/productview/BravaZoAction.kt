/*
 * Callback that casts its argument to ProductView and forwards the stored details, subCategory and
 * fromPDP to showBravaZo.
 */
package app.productview

import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails

class BravaZoAction(
    val productDetails: BravaZoProductDetails,
    val subCategory: String,
    val fromPDP: Boolean
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val view = p1 as ProductView
        view.showBravaZo(productDetails, subCategory, fromPDP)
    }
}
