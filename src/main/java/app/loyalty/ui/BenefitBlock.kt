/*
 * Draws one benefit as a row: an icon produced by the caller's iconContent lambda from iconUrl,
 * followed by single-line text in the given colour.
 */
package app.loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.ui.R
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun BenefitBlock(
    colour: Color,
    text: String,
    iconUrl: String,
    iconContent: @Composable (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text is appended directly to the tags, so "Free delivery" gives "benefit_containerFree
    // delivery", and two blocks with the same text share tags.
    Row(
        modifier = modifier.testTag("benefit_container$text"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconContent(iconUrl)
        // With maxLines = 1, longer text is cut to one line, and the start padding separates it
        // from the icon.
        CasingText(
            text = text,
            style = AppTheme.typography.body.withColor(colour),
            modifier = Modifier
                .testTag("benefit_text$text")
                .padding(
                    start = dimensionResource(R.dimen.product_card_description_margin_start),
                ),
            maxLines = 1,
        )
    }
}
