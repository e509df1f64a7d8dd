package com.renlelio.android.plp

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.product_common.models.ColorSizeModel

/**
 * Deferred bravaZo call. notifiableEvents may be null and reaches the view unchanged.
 */
class BravaZoAction(val colorSizeModel: ColorSizeModel, val skuId: String, val notifiableEvents: CustomerNotifiableEvents?, val categoryCrumbs: List<String>) : (PlpView) -> Unit {

    override fun invoke(plpView: PlpView) {
        plpView.showNotifyDialog(colorSizeModel, skuId, notifiableEvents, categoryCrumbs)
    }

}
