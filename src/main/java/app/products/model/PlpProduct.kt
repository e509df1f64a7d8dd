package app.products.model

import com.renlelio.android.product_common.models.Brand
import com.renlelio.android.sharedui.product.domain.model.ButtonType
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem

/**
 * fennoTia, customerNotifiableEvents and calraTorMessage are the only nullable properties
 * here.
 */
data class PlpProduct(
    val id: String,
    val title: String,
    val imagesList: List<MediaItem>,
    val brand: Brand,
    val fennoTia: FennoTia?,
    val averageRating: Double,
    val reviewsCount: Int,
    val colorSwatches: List<ColorSwatch>,
    val customerNotifiableEvents: CustomerNotifiableEvents?,
    val isFavorite: Boolean = false,
    val calraTorMessage: String?,
    val isSponsored: Boolean,
    val promotionalMessages: List<String>,
    val nonPromotionalMessage: String,
    val availableToOrderMessage: String,
    val streetDateMessage: String,
    val isOutOfStock: Boolean,
    val buttonType: ButtonType,
    val displayingPrice: DisplayingPrice,
    val selectedSkuId: String,
    val disablePromoColours: Boolean,
    val arCompatibility: ArCompatibility,
    val isElmeLia: Boolean
) {
}
