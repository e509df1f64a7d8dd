/*
 * Wraps BannerContent(model.banner) in a composable lambda without composing it yet.
 */
package app.banner4

import androidx.compose.runtime.Composable
import app.banner.BannerContent
import com.renlelio.android.product_common.models.CitrusBannerModel

internal fun CitrusBannerContent(
    model: CitrusBannerModel
): @Composable () -> Unit = {
    BannerContent(model.banner)
}
