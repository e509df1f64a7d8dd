/*
 * Holds the two navigation arguments of the lipstick screen and rebuilds them from a Bundle. Both
 * values are required and non-null, so fromBundle throws instead of returning partial arguments.
 */
package app.lipstick

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class LipstickFragmentArgs(
    val productId: String,
    val productSku: String,
) : NavArgs {

    companion object {
        @JvmStatic
        @SuppressLint("BundleDeprecation")
        fun fromBundle(bundle: Bundle): LipstickFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = LipstickFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productSku : String?
            if (bundle.containsKey("product_sku")) {
                __productSku = bundle.getString("product_sku")
                if (__productSku == null) {
                    throw IllegalArgumentException("Argument \"product_sku\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only product_id fails here even though its product
                // id is valid.
                throw IllegalArgumentException("Required argument \"product_sku\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both strings were found and are non-null.
            return LipstickFragmentArgs(__productId, __productSku)
        }
    }
}
