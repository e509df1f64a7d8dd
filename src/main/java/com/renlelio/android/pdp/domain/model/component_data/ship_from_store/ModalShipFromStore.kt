package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName as JsonField

/**
 * checkList entries keep the order they arrive in the JSON list.
 */
data class ModalShipFromStore(
    @JsonField("title") val title: String,
    @JsonField("body") val body: String,
    @JsonField("bottomText") val bottomText: String,
    @JsonField("checkList") val checkList: List<CheckShipFromStore>
)
