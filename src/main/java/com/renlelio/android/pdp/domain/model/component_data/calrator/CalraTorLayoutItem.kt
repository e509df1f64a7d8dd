/*
 * Layout entry pairing a product id and visibility flag with its data and view types.
 */
package com.renlelio.android.pdp.domain.model.component_data.calrator

import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class CalraTorLayoutItem(
    val productId: String,
    override val dataType: String,
    override val viewType: String,
    val isVisible: Boolean,
) : LayoutItem
