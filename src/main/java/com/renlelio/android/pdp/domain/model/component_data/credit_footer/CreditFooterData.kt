package com.renlelio.android.pdp.domain.model.component_data.credit_footer

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * dataType and viewType override LayoutItem's members, so they cannot be renamed here alone.
 */
data class CreditFooterData(
    @b_2("dataType") override val dataType: String,
    @b_2("viewType") override val viewType: String,
    @b_2("title") val title: String,
    @b_2("body") val body: String
) : LayoutItem
