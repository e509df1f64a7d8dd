/*
 * Wraps one notifyMe call as a function of the view. It holds the product id, SKU id and optional
 * event, and invoke replays them on whichever view it is given.
 */
package app.notifyme

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents

class NotifyMeViewAction(
    val productId: String,
    val productSku: String,
    val customerNotifiableEvents: CustomerNotifiableEvents?
) : Function1<NotifyMeElmeLiaPickerView, Unit> {

    override fun invoke(view: NotifyMeElmeLiaPickerView) {
        view.notifyMe(productId, productSku, customerNotifiableEvents)
    }
}
