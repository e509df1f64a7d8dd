package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both placement fields default to null, so either may be missing.
 */
data class Recommendations(
        @b_2("item_page.customerappcab") val itemPageCustomerappcab: ItemPageCustomerapp? = null,
        @b_2("item_page.customerappcav") val itemPageCustomerappcav: ItemPageCustomerapp? = null,
        @b_2("rcs") val rcs: String = ""
)
