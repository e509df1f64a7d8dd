/*
 * Gson-mapped variant holding optional future-availability and pre-order data, each left null when
 * the JSON omits it.
 */
package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName

data class PreOrderInformationVariant
(
    @SerializedName("futureAvailability")
    val futureAvailability: FutureAvailability? = null,
    @SerializedName("preOrder")
    val preOrder: PreOrder? = null
)
