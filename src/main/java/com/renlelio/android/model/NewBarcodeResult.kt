/*
 * Wraps the answer to a barcode lookup. Parse reads the raw response text, building a
 * BarcodeDescription from the BarcodeResult object and a NewProductDetails from the product
 * object. Each falls back to an empty instance when its key is absent. A result counts as a fault
 * when the response held a fault object or the product details report an error.
 */
package com.renlelio.android.model

import com.renlelio.android.product_common.models.NewProductDetails

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * Response data model for a barcode lookup
 */
class NewBarcodeResult(
    val barcodeDescription: BarcodeDescription,
    val productDetails: NewProductDetails,
    private val faultFlag: Boolean
) : Serializable {

    /**
     * Computed on each read, so it follows the product details' error flag as it stands at that
     * moment.
     */
    val isFault: Boolean
        get() = faultFlag || productDetails.isHasError

    constructor(barcodeDescription: BarcodeDescription, faultFlag: Boolean) : this(
        barcodeDescription,
        NewProductDetails(),
        faultFlag
    )

    constructor(faultFlag: Boolean) : this(BarcodeDescription(), NewProductDetails(), faultFlag)

    companion object {

        val PRODUCT = "product"
        val BARCODE_RESULT = "BarcodeResult"
        val FAULT = "fault"

        fun parse(response: String): NewBarcodeResult {
            val jsonObject = try {
                JSONObject(response)
            } catch (e: JSONException) {
                null
            }

            // Text that does not parse as a JSON object ends in a NullPointerException rather than
            // a fault result.
            if (jsonObject != null) {
                val productJO = jsonObject.optJSONObject(PRODUCT)
                val productDetails = NewProductDetails()

                if (productJO != null) {
                    productDetails.parse(productJO)
                }

                val barcodeResultJO = jsonObject.optJSONObject(BARCODE_RESULT)
                val barcodeDescription =
                    if (barcodeResultJO != null) BarcodeDescription.parse(barcodeResultJO) else BarcodeDescription()

                // Only the presence of a fault object matters; none of its contents are read.
                val faultFlag = jsonObject.optJSONObject(FAULT) != null

                return NewBarcodeResult(barcodeDescription, productDetails, faultFlag)
            } else throw NullPointerException()
        }
    }
}
