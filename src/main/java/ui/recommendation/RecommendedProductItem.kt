/*
 * Holds display data for one recommended product in an adapter list, with a fixed view type string
 * and an adapter item id that defaults to the product id.
 */
package ui.recommendation

import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.model.ListStyleType

data class RecommendedProductItem(
    val id: String,
    val imageUrl: String,
    val title: CharSequence,
    val price: CharSequence,
    val promotionalMessage: String,
    val originalPrice: Double? = null,
    val position: Int = 0,
    var listStyle: ListStyleType = ListStyleType.PRIMARY,
    val destination: Destination,
    override val type: String = "ITEM_RECOMMENDATIONS_PRODUCT",
    override val adapterItemId: String = id
) : ViewTypes(false)
