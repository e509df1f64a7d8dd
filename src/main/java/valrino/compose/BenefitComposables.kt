/*
 * Draws a rounded, colored card that lists benefits, each shown as a tinted icon beside a line of
 * text, with an optional centered heading above and an optional footer icon at the bottom right.
 * BenefitList does the layout and calls BenefitItemRow once for each item in the list. Zero acts
 * as "no resource" for both the heading and the footer icon.
 */
package valrino.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import com.renlelio.android.family_life.presentation.model.BenefitItem
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun BenefitItemRow(
    @DrawableRes icon: Int,
    @StringRes text: Int
) {

    // IntrinsicSize.Min limits the row's height to what its tallest child needs at minimum, so the
    // icon and the text share one tight height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // SrcIn tinting keeps the icon's shape and alpha but replaces its colors with the theme
        // iconTint, so any drawable matches the theme.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = AppTheme.colors.iconTint, BlendMode.SrcIn)
        )

        Spacer(Modifier.width(AppTheme.spacing.small))

        CasingText(
            text = stringResource(text),
            modifier = Modifier.fillMaxWidth(fraction = 1f)
        )
    }
}

@Composable
fun BenefitList(
    modifier: Modifier = Modifier,
    benefitsList: List<BenefitItem>,
    backgroundColor: Color,
    textLabel: Int = 0,
    footerIcon: Int = 0
) {
    // The clip comes before the background, so the fill picks up the rounded corners. The padding
    // comes after the background, so the color also fills the padded edges.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.loyalty_banner_composables_dp)))
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .padding(
                horizontal = AppTheme.spacing.medium
            ),
        horizontalAlignment = Alignment.Start
    ) {

        // textLabel defaults to 0, and any nonzero value is treated as a string resource id.
        // stringResource is only called when a label exists.
        if (textLabel != 0) {
            Spacer(Modifier.height(AppTheme.spacing.small))

            CasingText(
                text = stringResource(textLabel),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = AppTheme.textStyle.one
            )
        }

        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) gives the list all the width left once the footer icon has been measured.
            Column(modifier = Modifier.weight(1f)) {

                // Each item gets a medium spacer above it, and the last item also gets one below
                // it. Three items therefore have four gaps, and an empty list draws nothing.
                benefitsList.forEachIndexed { index, benefit ->

                    Spacer(Modifier.height(AppTheme.spacing.medium))

                    BenefitItemRow(benefit.iconRes, benefit.textRes)

                    if (index == benefitsList.lastIndex) {
                        Spacer(Modifier.height(AppTheme.spacing.medium))
                    }
                }
            }

            // Align.Bottom places the footer icon level with the last row, not centered against
            // the whole list.
            if (footerIcon != 0) {
                Image(
                    painter = painterResource(footerIcon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Bottom),
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.iconTint, BlendMode.SrcIn)
                )
            }
        }
    }
}
