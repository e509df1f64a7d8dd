/*
 * Runs one of three actions picked by branch, casting captured and payload to the types that
 * branch expects. A mismatched pairing fails with ClassCastException only when invoke runs.
 */
package app.checkout.ui

import app.promo.model.BasketProduct2
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel

class ActionLambda(
    val branch: Int,
    val captured: Any?,
    val payload: Any?
) : () -> Any {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val function = captured as (BasketProduct2) -> Unit
                val product = payload as BasketProduct2
                return function(product)
            }
            1 -> {
                // Branch 1 yields true only when s is blank and the list is null or empty: s "  "
                // with an empty list gives true, while s "a" gives false whatever the list holds.
                val s = captured as String
                val list = payload as List<*>?
                return if (s.isBlank()) (list == null) || list.isEmpty() else false
            }
            else -> {
                val function = captured as (UgcComponentItemModel) -> Unit
                val model = payload as UgcComponentItemModel
                return function(model)
            }
        }
    }
}
