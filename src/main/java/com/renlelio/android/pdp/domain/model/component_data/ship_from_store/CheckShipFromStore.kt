/*
 * Holds one checklist line of the ship-from-store modal: its text plus a positive flag.
 */
package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName

data class CheckShipFromStore(
    @SerializedName("positive") val positive: Boolean,
    @SerializedName("text") val text: String
)
