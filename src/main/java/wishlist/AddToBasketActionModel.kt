package wishlist

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails

/**
 * Inputs for one add-to-basket action. Only analyticsData and asafProperties may be null.
 */
data class AddToBasketActionModel(
    val skuId: String,
    val imageUrl: String,
    val quantity: Int,
    val available: Long,
    val isBundle: Boolean,
    val analyticsData: BasketTrackerModel?,
    val asafProperties: ASAFProperties?,
    val maxAllowedQuantity: Int,
    val newProductDetails: NewProductDetails,
    /** Runs once the basket has taken the item; the screen that asked for the add sets it. */
    val onClick: ((AddToBasketActionModel) -> Unit)? = null
)
