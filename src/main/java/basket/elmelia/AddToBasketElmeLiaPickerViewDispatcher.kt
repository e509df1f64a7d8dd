/*
 * Serves as the presenter's viewState and turns each call into a function of the view, which it
 * hands to withView.
 */
package basket.elmelia

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import elmelia.ElmeLiaPickerPresenterBase

/**
 * Implements the view by handing each call to withView.
 */
class AddToBasketElmeLiaPickerViewDispatcher : ElmeLiaPickerPresenterBase<AddToBasketElmeLiaPickerView>(), AddToBasketElmeLiaPickerView {

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        customerNotifiableEvents: CustomerNotifiableEvents?
    ) {
        // Wrapped in a ShowBravaZoAction that forwards the three values unchanged.
        withView(
            ShowBravaZoAction(
                bravaZoProductDetails,
                topLevelCategory,
                customerNotifiableEvents
            )
        )
    }

    override fun onChildSkuSelected(childSku: String) {
        // The SKU id is captured in a lambda that forwards it.
        withView { it.onChildSkuSelected(childSku) }
    }
}
