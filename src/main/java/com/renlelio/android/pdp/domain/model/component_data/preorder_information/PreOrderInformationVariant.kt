package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both parts default to null, so either JSON key may be absent.
 */
data class PreOrderInformationVariant
(
    @JsonField("futureAvailability")
    val futureAvailability: FutureAvailability? = null,
    @JsonField("preOrder")
    val preOrder: PreOrder? = null
)
