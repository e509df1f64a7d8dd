/*
 * Declares handlers for a changed notify choice on a colour and size, for clearing notifications,
 * and for the start and end of a request.
 */
package availability.notify

import app.mvp.MvpView
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.product_common.models.ColorSizeModel

interface BravaZoPresenter : MvpView {

    fun onNotifyChanged(colorSizeModel: ColorSizeModel, customerId: @kotlin.jvm.JvmSuppressWildcards CustomerNotifiableEvents?)

    fun clearNotifications()

    fun onRequestStarted()

    fun onRequestFinished()
    
}
