/*
 * Holds one barcode lookup entry; parse builds it from a JSON object by reading four keys with
 * optString, so a missing key becomes an empty string, and the no-arg constructor likewise fills
 * every field with an empty string.
 */
package com.renlelio.android.model

import java.io.Serializable

import org.json.JSONObject

/**
 * Model for barcode data
 */class BarcodeDescription(
    private var type: String,
    id: String,
    fulfilmentSku: String,
    description: String
) : Serializable {

    /**
     * These properties start from the non-null constructor arguments but are nullable, so callers
     * may later set them to null.
     */
    var id: String? = id
    var fulfilmentSku: String? = fulfilmentSku
    var description: String? = description

    constructor() : this("", "", "", "")

    companion object {

        const val serialVersionUID = 1493588925745680650L

        val TYPE = "type"
        val ID = "Id"
        val FULFILMENT_SKU = "FulfilmentSku"
        val DESCRIPTION = "Description"

        fun parse(barcodeResultJO: JSONObject): BarcodeDescription {
            return BarcodeDescription(
                barcodeResultJO.optString(TYPE),
                barcodeResultJO.optString(ID),
                barcodeResultJO.optString(FULFILMENT_SKU),
                barcodeResultJO.optString(DESCRIPTION)
            )
        }
    }
}
