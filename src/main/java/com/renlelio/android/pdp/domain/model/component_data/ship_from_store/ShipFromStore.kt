/*
 * Describes the ship-from-store layout component: its visible text, the modal it opens, and the
 * variants it applies to.
 */
package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * The JSON key "eligibleVariants" maps to the variants property, and the class both extends
 * VariantController typed to ShipFromStoreVariant and implements LayoutItem.
 */
data class ShipFromStore(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("buttonText") val buttonText: String,
    @SerializedName("modal") val modal: ModalShipFromStore,
    @SerializedName("eligibleVariants") val variants: List<ShipFromStoreVariant>,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String
) : VariantController<ShipFromStoreVariant>(), LayoutItem
