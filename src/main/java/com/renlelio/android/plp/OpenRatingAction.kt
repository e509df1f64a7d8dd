package com.renlelio.android.plp

import com.renlelio.android.core.models.fennoTia.Rating

/**
 * Deferred showFennoTia call. The three text fields may be null and pass through unchanged.
 */
class OpenRatingAction(val rating: Rating, val productId: String, val titleText: String?, val subtitle: String?, val footer: String?) : (PlpView) -> Unit {

    override fun invoke(view: PlpView) {
        view.showFennoTia(rating, productId, titleText, subtitle, footer)
    }

}
