package wishlisttracking

import analytics.tracker.CoreTracker

/**
 * Wish-list analytics: the list screens and the wish-list actions of product rows send their
 * actions and states through [analytics]; the adds and overlay clicks shared by several screens are
 * built here.
 */
class WishListsTracker(val coreTracker: CoreTracker) {

    val analytics = Analytics()

    inner class Analytics {
        fun trackAction(action: String, contextData: Map<String, Any>) {
            coreTracker.logEvent(action, contextData)
        }

        fun trackState(state: String, channel: String, type: String, params: Map<String, Any> = emptyMap()) {
            coreTracker.logEventWithParams(state, channel, type, params)
        }
    }

    /** The state the wish-list screen shows: "empty" or "home". */
    fun trackState(state: String) {
        analytics.trackState("wish lists:$state", "wish lists", "wish lists")
    }

    fun trackWishListCreateStarted() {
        analytics.trackAction("create wish list started", mapOf("wishlist.create.start" to "1"))
    }

    fun trackWishListCreate() {
        analytics.trackAction("create wish list", mapOf("wishlist.create" to "1"))
    }

    /** The screen asked the customer to sign in, with the reason given. */
    fun wishListsSignInRequiredMessage(message: String) {
        analytics.trackState("wish lists:$message", "wish lists", "wish lists")
    }

    /**
     * An add seen from [source] (e.g. "plp page", "wish list"); the product and SKU go into the
     * products string when known.
     */
    fun trackAddToWishList(id: String?, source: String, productId: String?, skuId: String?) {
        val products = StringBuilder(";${productId ?: id.orEmpty()};;;event303=1;eVar86=$source")
        if (!skuId.isNullOrEmpty()) {
            products.append("|eVar25=").append(skuId)
        }
        analytics.trackAction(
            "add to Wish List",
            mapOf("&&events" to "event303", "&&products" to products.toString(), "wishlist.add" to "1")
        )
    }

    /**
     * A wish-list change made from a product's overlay on [source], with the size and SKU chosen.
     */
    fun trackOverlayClick(productId: String, source: String, size: String?, skuId: String) {
        val products = StringBuilder(";$productId;;;;eVar86=$source")
        if (!size.isNullOrEmpty()) {
            products.append("|eVar24=").append(size)
        }
        products.append("|eVar25=").append(skuId)
        analytics.trackAction("wish list overlay", mapOf("&&products" to products.toString()))
    }
}
