/*
 * Turns a barcode lookup response body into a BarcodeProductDetails stored in result. The product
 * object fills a NewProductDetails, and the BarcodeResult object supplies the fulfilment sku.
 */
package app.barcode

import app.response.ResponseParser
import com.renlelio.android.product_common.models.NewProductDetails
import org.json.JSONException
import org.json.JSONObject

class BarcodeResponseParser : ResponseParser() {

    /**
     * Stays null until a parseSuccess call gets past the non-null assertion on the parsed JSON.
     */
    var result: BarcodeProductDetails? = null

    override fun parseSuccess(responseString: String?) {
        // A null or malformed body leaves json null, so the assertion below throws and result is
        // left unchanged.
        val jsonObject = responseString ?: ""
        val json = try { JSONObject(jsonObject) } catch (e: JSONException){null}
        json!!
        val productDetails = NewProductDetails()
       val productJson = json.optJSONObject("product")
        productJson?.apply {
            productDetails.parse(this)
        }


        var barcodeDescription = BarcodeDescription()
        // With no BarcodeResult object, the sku is an empty string rather than null.
        barcodeDescription.fulfilmentSku = ""
        json.optJSONObject("BarcodeResult")?.apply {
            val type = this.optString("type")
            val id = this.optString("Id")
            val fulfilmentSku = this.optString("FulfilmentSku")
            val description = this.optString("Description")
             // optString gives an empty string for a missing FulfilmentSku key.
             barcodeDescription = BarcodeDescription().apply {
                 this.fulfilmentSku = fulfilmentSku
             }
        }
        result = BarcodeProductDetails(barcodeDescription, productDetails)
    }
}
