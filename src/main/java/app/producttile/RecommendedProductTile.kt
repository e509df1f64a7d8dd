package app.producttile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.core.models.price.Price
import java.util.Locale

/**
 * One product of a horizontal product list: image, title, price, promotion and rating. The list
 * label heads the tile when showHeader is set; an expanded tile shows the whole title.
 */
@Composable
fun RecommendedProductTile(
    modifier: Modifier,
    title: String,
    imageUrl: String,
    promoMessage: String,
    price: Price,
    averageRating: Double?,
    numberOfReviews: Int,
    listLabel: String?,
    onClick: () -> Unit,
    isExpanded: Boolean,
    showHeader: Boolean,
    usePromoColours: Boolean,
) {
    val priceText = price.priceToString(price.now, price.currency)
    Column(modifier = modifier.width(TILE_WIDTH.dp)) {
        if (showHeader && !listLabel.isNullOrEmpty()) {
            Text(text = listLabel, style = AppTheme.typography.labelSmall, color = AppTheme.colors.textSecondary)
        }
        Image(
            painter = rememberAsyncImagePainter(imageUrl),
            contentDescription = title,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable(onClick = onClick)
        )
        Text(
            text = title,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text,
            maxLines = if (isExpanded) Int.MAX_VALUE else 2,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = priceText,
            style = AppTheme.typography.titleSmall,
            color = if (usePromoColours && promoMessage.isNotEmpty()) AppTheme.colors.price else AppTheme.colors.text
        )
        if (promoMessage.isNotEmpty()) {
            Text(
                text = promoMessage,
                style = AppTheme.typography.bodySmall,
                color = if (usePromoColours) AppTheme.colors.price else AppTheme.colors.text
            )
        }
        if (averageRating != null && numberOfReviews > 0) {
            Text(
                text = String.format(Locale.UK, "★ %.1f (%d)", averageRating, numberOfReviews),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

private const val TILE_WIDTH = 140
