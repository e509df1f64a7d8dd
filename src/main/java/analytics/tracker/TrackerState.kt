package analytics.tracker

/**
 * Pairs a CoreTracker with a mutable enabled flag, which starts as true.
 */
class TrackerState(
    val coreTracker: CoreTracker
) {
    var enabled: Boolean = true

    /** The check-stock page of a product (the in-store stock page when [isLssStockType]). */
    fun checkStockPage(productId: String, analyticCategory: String, isLssStockType: Boolean) {
        val page = if (isLssStockType) "acme:our shops:in store stock" else "acme:our shops:check stock"
        coreTracker.trackPageView(page, "our shops", analyticCategory, mapOf("&&products" to ";$productId"))
    }
}
