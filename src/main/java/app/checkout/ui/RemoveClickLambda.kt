/*
 * Click handler that gives onClick the whole BasketProduct2 payload on branch 0, and the skuId of
 * a ColourItem payload on any other branch. Both paths return Unit.
 */
package app.checkout.ui

import app.promo.model.BasketProduct2
import com.renlelio.android.pdp.presentation.model.ColourItem

class RemoveClickLambda(
    val onClick: (Any) -> Unit,
    val payload: Any,
    val branch: Int
) : () -> Any {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val product = payload as BasketProduct2
                onClick(product)
                return Unit
            }
            else -> {
                val item = payload as ColourItem
                onClick(item.skuId)
                return Unit
            }
        }
    }
}
