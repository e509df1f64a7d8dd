/*
 * Gson-deserialized layout item holding a title and body text; a JSON key that is absent can leave
 * these non-null Kotlin properties null.
 */
package com.renlelio.android.pdp.domain.model.component_data.credit_footer

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class CreditFooterData(
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String
) : LayoutItem
