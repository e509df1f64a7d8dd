package productcards

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.product_common.models.NewProduct

/** The product cards of the asked product ids (POST v3/products/productcards), read as products. */
class ProductCards(private val detailsMapper: Gson) : ResponseParser() {

    var products: List<NewProduct>? = null

    override fun parseSuccess(stream: String?) {
        products = detailsMapper.fromJson(stream, ProductCardsBody::class.java)?.products
    }

    private class ProductCardsBody(val products: List<NewProduct>? = null)
}
