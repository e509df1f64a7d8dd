/*
 * Bundles three callbacks that use a captured target, a captured argument and the value passed to
 * invoke. Kind 0 records an add to basket for the lipstick screen and shows a toast, kind 1
 * renders order-help items into a compose view, and any other kind cancels a posted runnable. Only
 * kind 1 reads the invoke value.
 */
package app.lipstick

import androidx.compose.ui.platform.ComposeView
import teldezo.ArAnalyticsTracker
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ar.lipstick.LipstickPresenter
import com.renlelio.android.order.presentation.HelpBodyContent
import com.renlelio.android.order.presentation.OrderHelpFragment
import com.renlelio.android.order.presentation.component.NeedHelpItems
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import dispatchers.HandlerDispatcher

/** Shared one-argument callback; [kind] selects which action runs on the captured values. */
internal class DispatchingFunction1(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val presenterFragment = target as LipstickFragment
                val newProductDetailsUiModel = argument as NewProductDetails
                val presenter = presenterFragment.presenter
                // Both tracked ids come from the captured product details: the product id and the
                // id of its current SKU.
                presenter.addToBasketTracker.track(
                    true,
                    true,
                    newProductDetailsUiModel.id,
                    newProductDetailsUiModel.currentSku.id
                )
                ArAnalyticsTracker.trackAddToBasket(
                    presenter.analytics,
                    newProductDetailsUiModel,
                    LipstickPresenter.AR_TYPE
                )
                // The toast is shown only after the tracker and analytics calls both return.
                presenter.view.showToast(ArToastType.BASKET_ADDED)
                Unit
            }
            // Returns whatever showNeedHelpItems returns instead of Unit.
            1 -> HelpBodyContent.showNeedHelpItems(
                target as OrderHelpFragment,
                argument as ComposeView,
                value as NeedHelpItems
            )
            else -> {
                (target as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
                Unit
            }
        }
    }

}
