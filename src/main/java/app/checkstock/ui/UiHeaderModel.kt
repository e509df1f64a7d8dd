/*
 * Holds the check-stock header's title, image, size, colour and product flag as one list row.
 */
package app.checkstock.ui

import app.ui.stub.ViewTypes

data class UiHeaderModel(
    val title: String,
    val imageUrl: String,
    val size: String,
    val color: String,
    val knifeProduct: Boolean
) : ViewTypes(true) {
    override val type = "CHECK_STORE_HEADER"
    /**
     * Every header instance shares this fixed id.
     */
    override val adapterItemId = "CHECK_STORE_HEADER"
}
