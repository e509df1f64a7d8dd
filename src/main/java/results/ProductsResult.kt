package results

import app.products.model.PlpProduct

/** One page of a product search: its products and the page count, or the failure. */
sealed class ProductsResult {
    data class PlpSuccess(val items: List<PlpProduct>, val numberOfPages: Int) : ProductsResult()
    data class Error(val error: Throwable) : ProductsResult()
}
