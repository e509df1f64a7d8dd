package basket.elmelia

import com.renlelio.android.account.address_form.AddressSuggestionDispatcher
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import elmelia.ElmeLiaPickerPresenterBase

/**
 * Implements the view by wrapping each call in an action object that is handed to withView.
 */
class AddToBasketElmeLiaPickerViewDispatcher : ElmeLiaPickerPresenterBase<AddToBasketElmeLiaPickerView>(), AddToBasketElmeLiaPickerView {

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        customerNotifiableEvents: CustomerNotifiableEvents?
    ) {
        // The arguments are captured in the action and applied when withView runs it.
        withView(
            ShowBravaZoAction(
                bravaZoProductDetails,
                topLevelCategory,
                customerNotifiableEvents
            )
        )
    }

    override fun onChildSkuSelected(childSku: String) {
        withView(AddressSuggestionDispatcher(childSku, 4))
    }
}
