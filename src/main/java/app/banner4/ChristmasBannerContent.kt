package app.banner4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.product_common.models.ChristmasBannerModel
import com.renlelio.android.ui.views.composables.AccountBanner

/**
 * Returns deferred composable content instead of composing directly, so a ComposeView can host it.
 * remember keyed on clickListener keeps the action stable until the listener changes.
 */
internal fun ChristmasBannerContent(
    model: ChristmasBannerModel,
    clickListener: () -> Unit
): @Composable () -> Unit = {
    AccountBanner(
        isVisible = model.isBannerVisible,
        type = BannerType.CHRISTMAS,
        bannerText = model.titleBanner,
        textColor = model.backgroundColor,
        subtitle = null,
        action = remember(clickListener) { { clickListener() } }
    ) { }
}
