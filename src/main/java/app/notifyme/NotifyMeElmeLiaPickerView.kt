/*
 * Picker view contract adding one call, notifyMe, which receives the product id, the SKU id and an
 * optional notifiable event.
 */
package app.notifyme

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import elmelia.ElmeLiaPickerView

interface NotifyMeElmeLiaPickerView : ElmeLiaPickerView {

    fun notifyMe(productId: String, productSku: String, customerNotifiableEvents: CustomerNotifiableEvents?)
}
