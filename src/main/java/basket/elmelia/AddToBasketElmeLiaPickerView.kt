/*
 * Declares the two extra view calls the add-to-basket picker presenter makes: opening the
 * notify-me screen and reporting the chosen child SKU.
 */
package basket.elmelia

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import elmelia.ElmeLiaPickerView

interface AddToBasketElmeLiaPickerView : ElmeLiaPickerView {

    fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        customerNotifiableEvents: CustomerNotifiableEvents?
    )

    fun onChildSkuSelected(childSku: String)
}
