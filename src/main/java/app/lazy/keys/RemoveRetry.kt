/*
 * Runnable that replays a failed removal by calling removeFromWishList again.
 */
package app.lazy.keys

class RemoveRetry(
    val owner: WishListActionHandler,
    val sku: String, val productId: String, val price: String, val pageType: String): Runnable {
    override fun run() {
        owner.removeFromWishList(productId, sku, price, pageType)
    }
}
