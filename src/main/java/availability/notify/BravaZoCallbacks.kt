/*
 * Extends MvpView with the calls that drive an availability-notification view, from opening the
 * notify dialog for one colour and size to marking items notified and clearing them.
 */
package availability.notify

import app.mvp.MvpView
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.product_common.models.ColorSizeModel

interface BravaZoCallbacks : MvpView {

    fun showNotifyDialog(colorSizeModel: ColorSizeModel, customerId: String, notifiableEvents: CustomerNotifiableEvents?, userProfileIds: List<String>)

    fun setNotified(itemId: String, role: String)

    fun clearNotifications()

    fun hideLoading()

    fun showRangeSelection()

}
