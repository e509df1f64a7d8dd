package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * The JSON key is eligibleVariants but the property is variants. Unlike RowItem, viewType here is
 * a val and cannot be reassigned.
 */
data class ShipFromStore(
    @JsonField("title") val title: String,
    @JsonField("body") val body: String,
    @JsonField("buttonText") val buttonText: String,
    @JsonField("modal") val modal: ModalShipFromStore,
    @JsonField("eligibleVariants") val variants: List<ShipFromStoreVariant>,
    @JsonField("dataType") override val dataType: String,
    @JsonField("viewType") override val viewType: String
) : VariantController<ShipFromStoreVariant>(), LayoutItem
