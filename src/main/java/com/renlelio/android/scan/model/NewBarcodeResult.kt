/*
 * Builds a scan result from a JSON response body by pairing a barcode description with product
 * details. parse reads the "product" and "BarcodeResult" objects independently and fills each
 * missing one with a default instance, so a body lacking both still yields a result.
 */
package com.renlelio.android.scan.model

import com.renlelio.android.product_common.models.NewProductDetails

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class NewBarcodeResult @JvmOverloads constructor(
        val barcodeDescription: BarcodeDescription = BarcodeDescription(),
        val productDetails: NewProductDetails = NewProductDetails()
) : Serializable {
    /**
     * parse never sets this, so it stays empty until a caller assigns the scanned code.
     */
    var barcode: String = ""

    companion object {
        const val BARCODE_RESULT = "BarcodeResult"
        const val PRODUCT = "product"

        fun parse(body: String): NewBarcodeResult {
            // an unparsable body rethrows the JSONException so its cause is kept
            val json = try {
                JSONObject(body)
            } catch (e: JSONException) {
                throw e
            }
            // A missing or non-object "product" entry leaves productDetails as a fresh default
            // instance.
            val productJsonObject = json!!.optJSONObject(PRODUCT)
            val productDetails: NewProductDetails
            productDetails = NewProductDetails()
            if (productJsonObject != null) {
                productDetails.parse(productJsonObject)
            }
            // As with the product, a missing entry falls back to an empty BarcodeDescription
            // rather than failing.
            val barcodeDescJson = json.optJSONObject(BARCODE_RESULT)
            val barcodeDesc = BarcodeDescription()

            return NewBarcodeResult(if (barcodeDescJson != null) BarcodeDescription.parse(barcodeDescJson) else barcodeDesc,
                    productDetails)
        }
    }
}
