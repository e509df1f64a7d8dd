/*
 * Takes the picker view's place on the presenter side. Its notifyMe packs the arguments into a
 * NotifyMeViewAction and passes it to the inherited withView instead of calling a view directly.
 */
package app.notifyme

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import elmelia.ElmeLiaPickerPresenterBase

class NotifyMeViewDispatcher : ElmeLiaPickerPresenterBase<NotifyMeElmeLiaPickerView>(),
    NotifyMeElmeLiaPickerView {

    override fun notifyMe(productId: String, productSku: String, customerNotifiableEvents: CustomerNotifiableEvents?) {
        withView(NotifyMeViewAction(productId, productSku, customerNotifiableEvents))
    }
}
