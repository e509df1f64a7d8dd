/*
 * Turns a checkout JSON string into a CheckoutCompletedModel holding revenue, purchase id,
 * currency and a flat product list. transform takes the totals from checkout.receipt.order and the
 * currency from page.locale. It then walks checkout.product, appending each product followed by
 * the services that parseServices builds from it. If either page or checkout is missing, a default
 * CheckoutCompletedModel is returned.
 */
package app.checkout.parse

import app.checkout.models.CheckoutCompletedModel
import app.checkout.models.ProductCheckoutCompletedModel
import app.transform.ItemTransformer
import org.json.JSONArray
import org.json.JSONObject

class CheckoutJsonTransformer : ItemTransformer<String?, CheckoutCompletedModel>() {
  override fun transform(item: String?, position: Int, items: List<String?>): CheckoutCompletedModel? {
    val jsonObject = JSONObject(item ?: "")
    val page = jsonObject.optJSONObject("page")
    val checkout = jsonObject.optJSONObject("checkout")
    return when {
      // A missing receipt, order or locale leaves the matching field null. A key missing inside an
      // object that is present gives optString's empty string instead.
      page != null && checkout != null -> {
        val receipt = checkout.optJSONObject("receipt")
        val order = receipt?.optJSONObject("order")
        val orderTotal = order?.optString("subTotal")
        val orderId = order?.optString("purchaseId")
        val locale = page.optJSONObject("locale")
        val currency = locale?.optString("currency")
        val products = checkout.optJSONArray("product")
        val parse = if (products == null) {
          emptyList()
        } else {
          val result = ArrayList<ProductCheckoutCompletedModel>()
          // getJSONObject throws if an element is not an object, so one malformed entry aborts the
          // whole transform.
          for (index in 0 until products.length()) {
            val product = products.getJSONObject(index)
            val productId = product.optString("productId")
            val qty = product.optDouble("qty")
            val sku = product.optString("sku")
            val itemPrice = product.optString("itemPrice")
            val subTotal = product.optString("subTotal")
            val category = product.optString("category")
            val parseServices = parseServices(product.optJSONArray("services"), productId, sku)
            result.add(ProductCheckoutCompletedModel(productId, qty, sku, itemPrice, category, subTotal, parentSkuId = null))
            // For example, a product with two services adds three entries in order: the product
            // with a null parentSkuId, then both services.
            result.addAll(parseServices)
          }
          result
        }
        CheckoutCompletedModel(
          revenue = orderTotal,
          transactionId = orderId,
          currency = currency,
          products = parse
        )
      }
      else -> CheckoutCompletedModel()
    }
  }
  
  // Services are reported under the parent product's id, with the product's sku as parent.
  private fun parseServices(
    services: JSONArray?,
    productId: String,
    parentSku: String
  ): List<ProductCheckoutCompletedModel> {
    if (services == null) {
      return emptyList()
    }
    val result = ArrayList<ProductCheckoutCompletedModel>()
    for (index in 0 until services.length()) {
      val service = services.getJSONObject(index)
      val qty = service.optDouble("qty")
      val sku = service.optString("sku")
      val itemPrice = service.optString("itemPrice")
      val category = service.optString("category")
      val subTotal = service.optString("subTotal")
      
      // Services reuse the parent's productId; qty is NaN when the key is missing, as optDouble
      // gives.
      result.add(ProductCheckoutCompletedModel(productId, qty, sku, itemPrice, category, subTotal, parentSku))
    }
    return result
  }
}
