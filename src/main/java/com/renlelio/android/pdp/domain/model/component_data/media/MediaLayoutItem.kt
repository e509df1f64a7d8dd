/*
 * Layout item carrying one MediaVariant per SKU, typed for VariantController, plus an optional
 * CalraTor item that is shown only when its own flag allows.
 */
package com.renlelio.android.pdp.domain.model.component_data.media

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController
import com.renlelio.android.pdp.domain.model.component_data.calrator.CalraTorLayoutItem

data class MediaLayoutItem(
    val medias: List<MediaVariant>,
    override val dataType: String,
    override val viewType: String,
    val calraTor: CalraTorLayoutItem? = null
) : VariantController<MediaVariant>(), LayoutItem {

    /**
     * False whenever calraTor is null, so callers need no null check before reading isVisible.
     */
    val showCalraTor: Boolean
        get() = calraTor != null && calraTor.isVisible
}
