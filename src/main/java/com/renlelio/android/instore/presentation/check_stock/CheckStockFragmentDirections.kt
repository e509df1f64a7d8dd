/*
 * Builds the navigation action to the check-stock screen, packing the product, analytics and store
 * options under the keys its argument reader expects.
 */
package com.renlelio.android.instore.presentation.check_stock

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renlelio.android.R
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration

/**
 * The way to the check-stock screen, with the arguments CheckStockFragmentArgs reads.
 */
object CheckStockFragmentDirections {
    fun openCheckStock(
        productId: String,
        productSku: String,
        analyticCategory: String,
        storeType: Boolean,
        hideStorePhone: Boolean,
        fragmentConfiguration: FragmentConfiguration?
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.checkStockFragment
        // The bundle is built once, when the directions object is made. The key strings must match
        // the ones the argument reader looks up, and a null fragment configuration is stored as
        // null.
        override val arguments = bundleOf(
            "product_id" to productId,
            "product_sku" to productSku,
            "analytic_category" to analyticCategory,
            "store_type" to storeType,
            "hide_store_phone" to hideStorePhone,
            "fragmentConfiguration" to fragmentConfiguration
        )
    }
}
