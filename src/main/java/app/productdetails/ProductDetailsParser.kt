/*
 * Parses a JSON product-details response. It records any fault text and builds a NewProductDetails
 * from the body, unless the fault carries a detail object.
 */
package app.productdetails

import app.response.ResponseParser
import com.renlelio.android.product_common.models.NewProductDetails
import org.json.JSONObject

class ProductDetailsParser(
    private val productId: String?,
) : ResponseParser() {
    /**
     * This stays uninitialised when parsing stops at a fault detail, so reading it afterwards
     * throws.
     */
    lateinit var productDetails: NewProductDetails
    var faultMessage = ""

    override fun parseSuccess(result: String?) {
        val jsonObject = JSONObject(result ?: "")
        val faultObject = jsonObject.optJSONObject("fault")
        if (faultObject != null) {
            // The trim predicate drops leading and trailing characters whose code is at or below a
            // space.
            val faultstring = faultObject.optString("faultstring").trim { it <= ' ' }
            val detailObject = faultObject.optJSONObject("detail")

            // The message is kept even when parsing continues, so a fault without detail still
            // yields both a message and product details.
            faultMessage = faultstring

            // A fault with a detail object stops parsing; the error code is read but not used
            if (detailObject != null) {
                val errorCode = detailObject.optString("errorcode").trim { it <= ' ' }
                return
            }
        }
        val productDetails = NewProductDetails()
        productDetails.parse(jsonObject, productId)
        this.productDetails = productDetails
    }
}
