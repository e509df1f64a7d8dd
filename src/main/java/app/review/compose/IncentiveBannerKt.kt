/*
 * Renders a fixed, centered incentive banner: a tinted tag icon, a title, a message and an
 * information message block, separated by theme spacings. It takes no parameters and reads all of
 * its text from string resources, so its content changes only with the resources and the theme.
 */
package app.review.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.ui.MessageBlock

@Composable
fun IncentiveBanner() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon is decorative: with a null contentDescription, accessibility services skip it
        // and the title text carries the meaning.
        Image(
            painter = painterResource(R.drawable.jl_offer_tag_v2_icon_colour_mid),
            colorFilter = ColorFilter.tint(AppTheme.colors.primary),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.design_system_medium_medium_large_icon))
        )
        Spacer(Modifier.height(AppTheme.spacing.smallMedium))
        CasingText(
            text = stringResource(id = R.string.ratings_good_reviews_incentive_header),
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(AppTheme.spacing.mediumLarge))
        CasingText(text = stringResource(id = R.string.ratings_good_reviews_incentive_message))
        Spacer(Modifier.height(AppTheme.spacing.large))
        // UI tests find the promo block by this test tag, so renaming the tag breaks those
        // lookups.
        MessageBlock(
            modifier = Modifier.testTag("INCENTIVE_BANNER"),
            style = DsMessageBlockStyle.Information,
            message = stringResource(id = R.string.ratings_incentive_promo_text)
        )
        Spacer(Modifier.height(AppTheme.spacing.small))
    }
}
