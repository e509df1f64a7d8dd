/*
 * Captures seven product arguments so that a later invoke hands them, unchanged and in the same
 * order, to view.showProducts.
 */
package com.renlelio.android.plp

class OpenWebSkuAction(
    val webSku: String,
    val quantity: Int,
    val productName: String?,
    val inStock: Boolean,
    val isPreorder: Boolean,
    val imageUrl: String?,
    val title: String?
) : (PlpView) -> Unit {
    override fun invoke(view: PlpView) {
        view.showProducts(webSku, quantity, productName, inStock, isPreorder, imageUrl, title)
    }
}
