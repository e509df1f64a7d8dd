/*
 * Shows a horizontally swipeable set of carousel pages, each with a remote image, a title, a body
 * text and one icon row per benefit. The caller owns the PagerState, and its page count picks
 * which list entries are shown, so the list needs at least that many items. Each page gives screen
 * readers one merged description built from the same string resources it displays.
 */
package app.ui.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.compose.AppTheme
import app.ui.carousel.CarouselItem
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun ImagePager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    list: List<CarouselItem>,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Setting beyondViewportPageCount to the full page count keeps every page composed, not only
    // those near the visible one; list[index] throws if the page count exceeds list.size.
    HorizontalPager(
        modifier = modifier,
        state = pagerState,
        beyondViewportPageCount = pagerState.pageCount,
        verticalAlignment = Alignment.Top,
        pageContent = { index ->

            val item = list[index]

            // The whole page is read out as one text: title, text and every benefit.
            val description = buildList {
                // Example: title "A", text "B" and one benefit "C" give "A.\nB.\nC", since the
                // separator goes only between entries.
                add(stringResource(item.titleRes))
                add(stringResource(item.textRes))
                item.benefits.forEach { add(stringResource(it.titleRes)) }
            }.joinToString(".\n")

            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics {
                        // Clearing child semantics makes screen readers announce only this
                        // description, not each text separately.
                        contentDescription = description
                    },
                horizontalAlignment = Alignment.Start,
            ) {
                // Coil loads the URL asynchronously; the image fills the width at a fixed height,
                // top-centered, scaled by the caller's contentScale (Fit by default).
                val imageUrl = item.image.imageUrl
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageUrl
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimensions.height_300),
                    alignment = Alignment.TopCenter,
                    contentScale = contentScale,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

                // Title and body use the same small horizontal padding as the benefit rows, so the
                // text blocks line up on the left.
                CasingText(
                    text = stringResource(item.titleRes),
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
                    style = AppTheme.typography.titleLarge,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.small))

                CasingText(
                    text = stringResource(item.textRes),
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.large))

                // Rows follow the order of benefits; with no benefits the page ends after the
                // large spacer.
                item.benefits.forEach {

                    Row(
                        modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
                    ) {
                        // The icon is decorative, since its benefit title is shown beside it and
                        // is already part of the page description.
                        Image(
                            modifier = Modifier
                                .padding(end = AppTheme.spacing.extraSmall)
                                .width(AppTheme.dimensions.height_30),
                            painter = painterResource(it.iconRes),
                            contentDescription = null,
                        )
                        CasingText(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = stringResource(it.titleRes),
                        )
                    }

                    // This spacer follows every row, including the last.
                    Spacer(modifier = Modifier.height(AppTheme.spacing.extraSmall))
                }
            }
        },
    )
}
