/*
 * Holds the notify-me screen's arguments as a function of the view, which the dispatcher passes to
 * withView in place of a lambda.
 */
package basket.elmelia

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails

class ShowBravaZoAction(
    private val bravaZoProductDetails: BravaZoProductDetails,
    private val topLevelCategory: String,
    private val customerNotifiableEvents: CustomerNotifiableEvents?
) : (AddToBasketElmeLiaPickerView) -> Unit {

    /**
     * Each call repeats the same showBravaZo call with the stored values.
     */
    override fun invoke(view: AddToBasketElmeLiaPickerView) {
        view.showBravaZo(
            bravaZoProductDetails = bravaZoProductDetails,
            topLevelCategory = topLevelCategory,
            customerNotifiableEvents = customerNotifiableEvents
        )
    }
}
