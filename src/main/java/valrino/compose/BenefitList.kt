/*
 * Lays out benefit entries as a two-column grid of tappable cells. BenefitsList walks the list in
 * pairs and emits one Row per pair, and BenefitItemRow draws each cell from resource ids for its
 * background colour, icon and title. The one onClick given to BenefitsList is passed unchanged to
 * every cell, and each cell reports its own BenefitType through it.
 */
package valrino.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.family_life.R
import com.renlelio.android.family_life.presentation.model.BenefitItem
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.ui.views.composables.TextColumn

/**
 * Declared on RowScope so the cell can use weight, which means it can only be called inside a Row.
 * iconRes, titleRes and backgroundRes must be valid resource ids, since they are resolved during
 * composition.
 */
@Composable
fun RowScope.BenefitItemRow(
    iconRes: Int,
    titleRes: Int,
    backgroundRes: Int,
    benefitType: BenefitType?,
    onClick: (BenefitType) -> Unit = {}
) {
    // spacing_small pads the title on the start and end sides only. keyline_8 below is applied as
    // top padding alone, so the title gets no bottom padding.
    val horizontalPadding = dimensionResource(id = R.dimen.spacing_small)
    val verticalPadding = dimensionResource(id = R.dimen.keyline_8)

    // weight(1F) gives every cell in a row an equal share of the width. Two cells split it in
    // half, while a lone cell on the last row of an odd list takes the full width. The cell stays
    // clickable even when benefitType is null, but then onClick is not called.
    Column(
        modifier = Modifier
            .weight(1F)
            .fillMaxHeight()
            .background(color = colorResource(backgroundRes), shape = RectangleShape)
            .clickable(onClick = {
                benefitType?.let(onClick)
            }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The icon has a null content description, so only the title text describes the cell.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            alignment = Alignment.Center
        )

        TextColumn(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding
                ),
            style = AppTheme.typography.body.withColor(AppTheme.colors.onSurface),
            maxLines = 3,
            minLines = 3,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the list in the order given, and an empty list yields an empty Column. onClick defaults
 * to a no-op, so taps are reported nowhere unless a callback is supplied.
 */
@Composable
fun BenefitsList(
    benefitsRedirectList: List<BenefitItem>,
    onClick: (BenefitType) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Use indices to process two items at a time
        for (i in benefitsRedirectList.indices step 2) {
            // Each pass reads item i and, when present, item i + 1. With an odd count the last
            // row holds a single item.
            val item1 = benefitsRedirectList[i]
            // getOrNull returns null when i + 1 equals the list size. For 5 items, i runs 0, 2, 4
            // and the rows hold indices (0,1), (2,3) and (4).
            val item2 = benefitsRedirectList.getOrNull(i + 1)

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Render the first item in the row
                BenefitItemRow(
                    iconRes = item1.iconRes,
                    titleRes = item1.textRes,
                    backgroundRes = item1.backgroundRes,
                    benefitType = item1.benefitType,
                    onClick = onClick
                )

                // Render the second item in the row
                if (item2 != null) {
                    BenefitItemRow(
                        iconRes = item2.iconRes,
                        titleRes = item2.textRes,
                        backgroundRes = item2.backgroundRes,
                        benefitType = item2.benefitType,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
