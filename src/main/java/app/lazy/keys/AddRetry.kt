/*
 * Runnable that replays a failed add-item request by calling addItemToList again.
 */
package app.lazy.keys

class AddRetry(
    val owner: WishListActionHandler,
    val id: String, val sku: String, val productId: String, val price: String, val pageType: String): Runnable {
    override fun run() {
        owner.addItemToList(id, sku, productId, price, pageType)
    }
}
