/*
 * Click handler that runs onContinueShoppingClick when withSavedItems is false, and otherwise runs
 * onCheckoutClick with savedItemsFlag.
 */
package app.checkout.ui

class CheckoutClickAction(
    val withSavedItems: Boolean,
    val onContinueShoppingClick: () -> Unit,
    val onCheckoutClick: (Boolean) -> Unit,
    val savedItemsFlag: Boolean
) : () -> Unit {
    override fun invoke() {
        if (!withSavedItems) {
            onContinueShoppingClick()
        } else {
            onCheckoutClick(savedItemsFlag)
        }
    }
}
