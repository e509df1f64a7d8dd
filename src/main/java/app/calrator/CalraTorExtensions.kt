/*
 * Copies CalraTor titles and messages onto search products whose product id has an entry in the
 * response.
 */
package app.calrator

import app.search.model.ProductCalraTor
import app.search.model.SearchProducts

fun SearchProducts.applyCalraTor(calraTorResponse: ProductCalraTor) {
    // A null product list does nothing, and products without a matching id keep their current
    // fields.
    productResults.products?.forEach { newProduct ->
        calraTorResponse.calraTorMessages[newProduct.productId]?.let { calraTor ->
            newProduct.calraTorTitle = calraTor.title
            newProduct.calraTorMessage = calraTor.message
        }
    }
}
