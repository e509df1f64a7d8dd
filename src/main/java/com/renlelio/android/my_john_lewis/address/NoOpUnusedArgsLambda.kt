/*
 * Two-argument callbacks that only cast their arguments and do nothing else, so an argument of the
 * wrong type throws. A null argument fails the cast as well.
 */
package com.renlelio.android.my_john_lewis.address

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.product_common.models.RecommendedProduct

// No-op two-argument callbacks; the variant selects which argument types are expected.
class NoOpUnusedArgsLambda(private val variant: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                p1 as Boolean
                p2 as AddressModel
            }
            1 -> {
                p1 as AddressModel
                p2 as Boolean
            }
            else -> {
                // Any variant other than 0 or 1 expects a RecommendedProduct and a String.
                p1 as RecommendedProduct
                p2 as String
            }
        }
    }
}
