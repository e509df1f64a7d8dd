/*
 * Outcome of a product request: the products with numberOfPages, or the thrown error.
 */
package app.plp

import app.products.model.PlpProduct

import java.util.ArrayList

sealed class PlpResult {
    data class Error(val exception: Throwable) : PlpResult()
    data class Success(val data: ArrayList<PlpProduct>, val numberOfPages: Int) :
        PlpResult()
}
