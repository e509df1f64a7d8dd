package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One row of the modal's check list, pairing a positive/negative flag with its text.
 */
data class CheckShipFromStore(
    @JsonField("positive") val positive: Boolean,
    @JsonField("text") val text: String
)
