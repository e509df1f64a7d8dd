/*
 * Shows a size and colour picker for the notify-me flow and sends the chosen product back to the
 * previous screen. The adapter passes size and colour choices to the presenter, and reads and
 * writes the presenter's openColorStatus. When notifyMe is called through the view interface, the
 * product id, SKU and notifiable events are put in a Bundle and returned as the navigation result.
 */
package com.renlelio.android.notifyWhenAvailable.dialogPicker

import android.os.Bundle
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import app.navigation.NavResultArgs
import elmelia.ElmeLiaPickerFragment
import app.notifyme.NotifyMeElmeLiaPickerPresenter
import app.notifyme.NotifyMeElmeLiaPickerView
import app.notifyme.NotifyMeViewDispatcher
import app.productselection.ProductSelectionAdapterItem

class NotifyMeElmeLiaPickerFragment :
    ElmeLiaPickerFragment<NotifyMeElmeLiaPickerPresenter, NotifyMeElmeLiaPickerView, NotifyMeViewDispatcher>(),
    NotifyMeElmeLiaPickerView {

    /**
     * Built lazily on the first getAdapter call, so presenter, cellSizeProvider and imageLoader
     * are read at that point, not when the fragment is constructed.
     */
    private val lazyAdapter: ProductSelectionAdapterItem by lazy {
        ProductSelectionAdapterItem(
            cellSizeProvider,
            presenter::onSizeSelected,
            presenter::onColourSelected,
            { presenter.openColorStatus },
            { presenter.openColorStatus = it },
            imageLoader,
            false,
            true
        )
    }

    override fun notifyMe(
        productId: String,
        productSku: String,
        customerNotifiableEvents: CustomerNotifiableEvents?
    ) {
        navigateBackWithResult(SkuPickerArgs(productId, productSku, customerNotifiableEvents))
    }

    override fun getAdapter(): ProductSelectionAdapterItem = lazyAdapter

    /**
     * The screen that receives this result must read the same three Bundle keys; a null
     * customerNotifiableEvents is stored as a null parcelable.
     */
    class SkuPickerArgs(
        val productId: String,
        val productSku: String,
        val customerNotifiableEvents: CustomerNotifiableEvents?
    ) : NavResultArgs() {

        override fun toBundle() = Bundle().apply {
            putString("productId", productId)
            putString("productSku", productSku)
            putParcelable("customer_notifiable_events", customerNotifiableEvents)
        }
    }
}
