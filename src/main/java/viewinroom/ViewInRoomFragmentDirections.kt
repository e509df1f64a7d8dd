package viewinroom

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renlelio.android.R

/**
 * The way to the view-in-room screen, with the arguments ViewInRoomFragmentArgs reads.
 */
object ViewInRoomFragmentDirections {
    fun actionOpenViewInRoom(productId: String, productSku: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.viewInRoomFragment
        override val arguments = bundleOf("product_id" to productId, "product_sku" to productSku)
    }
}
