/*
 * Holds one barcode's type, id, fulfilment SKU and description, built from a JSON object by parse.
 * It is Serializable with a fixed serialVersionUID, so it can travel whole inside other serialised
 * objects.
 */
package com.renlelio.android.scan.model

import java.io.Serializable

import org.json.JSONObject

class BarcodeDescription(
        private var type: String = "",
        var id: String = "",
        var fulfilmentSku: String = "",
        var description: String = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 1493588925745680650L
        val TYPE = "type"
        val ID = "Id"
        val FULFILMENT_SKU = "FulfilmentSku"
        val DESCRIPTION = "Description"

        /**
         * optString gives an empty string for a missing key, so absent fields end up matching the
         * constructor defaults.
         */
        fun parse(jsonObject: JSONObject): BarcodeDescription = BarcodeDescription(
                jsonObject.optString(TYPE),
                jsonObject.optString(ID),
                jsonObject.optString(FULFILMENT_SKU),
                jsonObject.optString(DESCRIPTION))
    }
}
