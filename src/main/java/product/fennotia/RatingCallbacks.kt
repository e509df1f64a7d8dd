/*
 * Bundles four callbacks behind one Function0<Any>. Kinds 0, 2 and 3 perform an action and return
 * Unit, while kind 1 returns a Boolean check, so a caller using kind 1 must cast the result.
 * Mismatched target or argument types throw on invoke.
 */
package product.fennotia

import androidx.compose.runtime.MutableState
import app.basket.state.BasketStateChecker
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import app.order.model.OrderItemUiModel

/** Callback whose work is chosen by [kind]; [target] and [argument] hold the captured values. */
class RatingCallbacks(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function0<Any> {

    /**
     * This constructor fixes kind 3, which reaches the else branch, and stores the state as
     * argument.
     */
    constructor(input: MutableState<String>, onValueChange: (String) -> Unit) : this(3, onValueChange, input)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val onBuyingGuideClicked = target as Function1<String, Unit>
                val buyingGuide = argument as String
                onBuyingGuideClicked(buyingGuide)
                Unit
            }
            1 -> {
                val featureFlags = target as BasketStateChecker
                val model = argument as OrderItemUiModel
                val webPimItemId = model.webPimItemId
                // This is true only if the repo flag is on, adapterItemId is non-empty, and
                // webPimItemId is non-null and non-empty. For example, adapterItemId "" gives
                // false even with the flag on. && short-circuits, so the ids are not checked when
                // the flag is off.
                val isAvailable =
                    featureFlags.repo.isEnabled()
                        .value && model.adapterItemId.length >
                        0 &&
                        webPimItemId != null && webPimItemId.length > 0
                isAvailable
            }
            2 -> {
                val onClick = target as Function1<PromotionalMessageVariant, Unit>
                val promotionalMessage = argument as PromotionalMessageVariant
                onClick(promotionalMessage)
                Unit
            }
            else -> {
                val mutableState = argument as MutableState<String>
                val onValueChange = target as Function1<String, Unit>
                // The state is cleared before the callback runs, so onValueChange sees it already
                // empty.
                mutableState.value = ""
                onValueChange("")
                Unit
            }
        }
    }
}
