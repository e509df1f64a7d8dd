/*
 * Holds four independent boolean flags for stock, preorder-launch and release events.
 */
package app.products.model

data class CustomerNotifiableEvents(
    val backInStock: Boolean,
    val newlyInStock: Boolean,
    val onPreorderLaunch: Boolean,
    val onRelease: Boolean
) {
}
