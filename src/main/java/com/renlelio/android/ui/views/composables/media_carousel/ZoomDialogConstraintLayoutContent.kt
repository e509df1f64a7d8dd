/*
 * Fills a ConstraintLayout scope for the zoom dialog: a full-size PagerComposable over the items,
 * a close image drawn after it, and a dot indicator when there is more than one item. Pager and
 * indicator share pagerState, so the highlighted dot follows the shown page. Tapping the close
 * image calls setShowDialogState(false).
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.renlelio.android.R

@Composable
internal fun ConstraintLayoutScope.ZoomDialogConstraintLayoutContent(
    pagerState: PagerState,
    setShowDialogState: (show: Boolean) -> Unit,
    items: List<MediaItem>,
) {
    val (start, end, centerBox) = createRefs()
    // Passed to the constraint blocks as margin.value, the plain dp number rather than a Dp.
    val margin = dimensionResource(R.dimen.dimen_margin_12)

    PagerComposable(
        Modifier
            .fillMaxSize()
            .constrainAs(
                centerBox,
                CenterConstraintBlock
            ),
        pagerState,
        setShowDialogState,
        items,
        true
    )

    Image(
        painter = painterResource(id = R.drawable.ic_close_white),
        contentDescription = stringResource(id = R.string.close),
        modifier = Modifier
            .clickable(onClick = { setShowDialogState(false) })
            .constrainAs(start, OffsetConstraintBlock(margin.value)),
        alignment = Alignment.CenterEnd
    )

    // A single item gets no indicator.
    if (items.size > 1) {
        Box(
            modifier = Modifier.constrainAs(
                end,
                PaddedConstraintBlock(
                    margin.value
                )
            ),
        ) {
            // At most eight dots fit in the indicator's width: 12 items give pageCount 8, while 3
            // items give 3.
            PagerIndicatorComposable(
                pagerState = pagerState,
                pageCount = (if (items.size >= 8) 8 else items.size),
            )
        }
    }
}
