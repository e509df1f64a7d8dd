/*
 * Gson model holding two recommendation placements under dotted JSON keys, either of which may be
 * null, plus an rcs string.
 */
package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName

data class Recommendations(
        @SerializedName("item_page.customerappcab") val itemPageCustomerappcab: ItemPageCustomerapp? = null,
        @SerializedName("item_page.customerappcav") val itemPageCustomerappcav: ItemPageCustomerapp? = null,
        @SerializedName("rcs") val rcs: String = ""
)
