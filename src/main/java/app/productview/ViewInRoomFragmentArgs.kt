/*
 * Navigation arguments for the view-in-room screen, holding a product id and SKU. fromBundle reads
 * both from a Bundle and refuses to build the object unless each key is present with a non-null
 * string. equals, hashCode and toString are written by hand over the same two fields.
 */
package app.productview

import android.os.Bundle
import androidx.navigation.NavArgs

class ViewInRoomFragmentArgs(
    val productId: String,
    val productSku: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewInRoomFragmentArgs) return false

        if (productId != other.productId) return false
        if (productSku != other.productSku) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        // Standard 31 multiplier: if productId hashes to 1 and productSku to 2, the result is 31 *
        // 1 + 2 = 33, and equal args always hash equally.
        result = 31 * result + productSku.hashCode()
        return result
    }

    override fun toString(): String =
            "ViewInRoomFragmentArgs(productId=$productId, " +
                    "productSku=$productSku)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewInRoomFragmentArgs {
            // Set before any value is read so the bundle unparcels with this class's loader.
            bundle.classLoader = ViewInRoomFragmentArgs::class.java.classLoader
            val __productId: String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                // A key present but mapped to null is rejected separately from a missing key.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productSku: String?
            if (bundle.containsKey("product_sku")) {
                __productSku = bundle.getString("product_sku")
                if (__productSku == null) {
                    throw IllegalArgumentException("Argument \"product_sku\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_sku\" is missing and does not have an android:defaultValue")
            }
            return ViewInRoomFragmentArgs(
            __productId,
            __productSku
            )
        }
    }
}
