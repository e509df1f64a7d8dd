/*
 * Implements ShopTracker by building a string map of event parameters for each report and making a
 * single CoreTracker.logEventWithParams call with fixed action, page and type names from the
 * companion. A reservation success records the branch number and product ID, and an app error
 * records fixed flags plus the message. No state is kept beyond the injected tracker.
 */
package app.tracking2

import analytics.tracker.CoreTracker
import java.util.Locale

class CoreShopTracker(
    val coreTracker: CoreTracker,
) : ShopTracker {

    override fun reportReservationSuccess(branchNumber: String, productId: String) {
        val context = hashMapOf<String, String>()
        context[STORE_BRANCH_ID] = branchNumber
        // The product ID is wrapped in the fixed separator pattern, so "123" is sent as
        // ";123;;;;".
        context[PRODUCT_ID] = ";$productId;;;;"
        // Arguments go in the order action name, page name, type and parameter map.
        coreTracker.logEventWithParams(
            SUCCESS_ACTION_NAME,
            OUR_SHOPS_PAGE_TYPE,
            PAGE_TYPE,
            context
        )
    }

    override fun reportAppError(errorMessage: String) {
        val context = hashMapOf<String, String>()
        context[ERROR_APP_FLAG] = "1"
        context[ERROR_TYPE_FLAG] = "app"
        // Lowercasing uses the device's default locale, so "Timeout" is logged as "timeout", and
        // the result can differ by locale, for example with the Turkish dotted I.
        context[ERROR_MESSAGE_FLAG] = errorMessage.lowercase(Locale.getDefault())

        coreTracker.logEventWithParams(
            ERROR_ACTION_NAME,
            RSR_REQUEST_PAGE_NAME,
            OVERLAY_TYPE,
            context
        )
    }

    companion object {

        /**
         * Page type property. Used in analytics calls
         */
        private const val PAGE_TYPE = "page overlay"

        /**
         * Identify the success triggered for the reservation request
         */
        private const val SUCCESS_ACTION_NAME = "jl:our shops:reserve request success"

        private const val OUR_SHOPS_PAGE_TYPE = "our shops"
        private const val STORE_BRANCH_ID = "store.branchId"
        private const val PRODUCT_ID = "&&products"

        /**
         * Identify the error triggered for the reservation request
         */
        private const val ERROR_ACTION_NAME = "jl:app error"

        private const val RSR_REQUEST_PAGE_NAME = "store reservation request"
        private const val ERROR_APP_FLAG = "error.appError"
        private const val ERROR_TYPE_FLAG = "error.type"
        private const val ERROR_MESSAGE_FLAG = "error.message"
        /**
         * This has the same value as PAGE_TYPE, so success and error events report the same type.
         */
        private const val OVERLAY_TYPE = "page overlay"

    }

}
