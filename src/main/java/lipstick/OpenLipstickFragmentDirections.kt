package lipstick

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renlelio.android.R

/**
 * The way to the lipstick try-on screen, with the arguments LipstickFragmentArgs reads.
 */
object OpenLipstickFragmentDirections {
    fun actionLipstick(productId: String, productSku: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.lipstickFragment
        override val arguments = bundleOf("product_id" to productId, "product_sku" to productSku)
    }
}
