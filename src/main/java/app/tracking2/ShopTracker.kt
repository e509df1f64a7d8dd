package app.tracking2

/**
 * Analytics reports for store reservations; each implementation chooses its own event names and
 * keys.
 */
interface ShopTracker {

    /**
     * Report the successful reservation of the product
     */
    fun reportReservationSuccess(
        branchNumber: String,
        productId: String
    )

    /**
     * Report an app generated error
     */
    fun reportAppError(
        errorMessage: String
    )

}
