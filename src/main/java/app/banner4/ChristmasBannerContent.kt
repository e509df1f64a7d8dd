/*
 * Builds, without yet composing it, a lambda that draws a CHRISTMAS AccountBannerComponent from
 * the model's visibility, title and background colour.
 */
package app.banner4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.product_common.models.ChristmasBannerModel
import com.renlelio.android.ui.views.composables.AccountBannerComponent

/**
 * remember keys the wrapper on clickListener, so recompositions reuse one wrapper until a
 * different listener arrives.
 */
internal fun ChristmasBannerContent(
    model: ChristmasBannerModel,
    clickListener: () -> Unit
): @Composable () -> Unit = {
    AccountBannerComponent(
        visible = model.isBannerVisible,
        bannerType = BannerType.CHRISTMAS,
        titleBanner = model.titleBanner,
        backgroundColor = model.backgroundColor,
        contentBanner = null,
        onOpenNextPageClickedListener = remember(clickListener) { { clickListener() } }
    ) { }
}
