/*
 * Carries the two string arguments the credit options detail fragment needs and converts them to
 * and from a Bundle under "sku_id" and "product_id". fromBundle rejects a Bundle where either key
 * is missing or holds null.
 */
package com.renlelio.android.payment_plans.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CreditOptionsDetailFragmentArgs(
    public val skuId: String,
    public val productId: String
) : NavArgs {
    /** The arguments under the keys [fromBundle] reads. */
    public fun toBundle(): Bundle = Bundle().apply {
        putString("sku_id", skuId)
        putString("product_id", productId)
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreditOptionsDetailFragmentArgs {
            // Sets this class's loader on the Bundle before any value is read, so the reads below
            // use it when unparceling.
            bundle.setClassLoader(CreditOptionsDetailFragmentArgs::class.java.classLoader)
            val __skuId : String?
            if (bundle.containsKey("sku_id")) {
                // A key that is present with a null value is rejected just like a missing key, so
                // null can never stand for an absent argument.
                __skuId = bundle.getString("sku_id")
                if (__skuId == null) {
                    throw IllegalArgumentException("Argument \"sku_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sku_id\" is missing and does not have an android:defaultValue")
            }
            val __productId : String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by now, so both locals are smart-cast to non-null String
            // for the constructor.
            return CreditOptionsDetailFragmentArgs(__skuId, __productId)
        }
    }
}
