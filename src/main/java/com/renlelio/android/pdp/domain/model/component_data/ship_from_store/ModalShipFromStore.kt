/*
 * Holds the ship-from-store modal's content: a title, a body, bottom text and an ordered list of
 * checklist lines.
 */
package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName

data class ModalShipFromStore(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("bottomText") val bottomText: String,
    @SerializedName("checkList") val checkList: List<CheckShipFromStore>
)
