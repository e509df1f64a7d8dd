/*
 * Renders one UGC post as a column of a media carousel, the published date, a description that can
 * collapse to two lines, and a show more or show less button. A layout modifier on the description
 * estimates its line count and writes it, along with the collapsed limit, into remembered state
 * while measuring. Composition reads that state to choose maxLines and to decide whether the
 * button appears. One expanded flag drives maxLines, the button label and its icon.
 */
package com.renlelio.android.ugc.presentation.post.component

import app.ui.compose2.DeviceUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import com.renlelio.android.ugc.R
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.media_carousel.MediaCarouselComposable
import app.util2.isTabletResource
import kotlin.math.ceil
import app.compose.AppTheme
import app.compose.withColor

/**
 * Default max lines for collapsed text
 */
private const val DEFAULT_MAX_LINES = 2

/**
 * Render the UGC post item content.
 *
 * @param modifier The modifier.
 * @param model post item model
 */
@Composable
fun PostItem(
    modifier: Modifier = Modifier,
    model: UgcComponentItemModel,
    onShowMoreClickTrack: () -> Unit,
) {
    // Not keyed on the model, so the expanded state persists if a different model is passed at the
    // same call site.
    var isExpanded by remember { mutableStateOf(false) }
    // Starts at two lines, and only the layout block below can raise it, and only to
    // Int.MAX_VALUE.
    val collapsedMaxLines = remember { mutableIntStateOf(DEFAULT_MAX_LINES) }
    // The show more click is only tracked once
    var shouldTrackShowMore by remember { mutableStateOf(true) }
    // Chooses Fit instead of Crop for the carousel; this is separate from hasNoAccessories, which
    // controls the description limit and the button.
    val isTablet = LocalContext.current.isTabletResource
    val hasNoAccessories = DeviceUtils.isTabletOrFolded(LocalContext.current)
    val textDescriptionMaxHeight = remember { mutableIntStateOf(0) }
    // Holds an estimated line count, not pixels; it stays 0 until a measure with a bounded,
    // positive width, so the button stays hidden until then.
    val textDescriptionHeight = remember { mutableIntStateOf(0) }
    // Expanded shows all lines; collapsed uses the remembered limit, which is 2 unless the layout
    // step raised it.
    val maxLines = if (isExpanded) Int.MAX_VALUE else collapsedMaxLines.intValue
    val spacingSmall = AppTheme.dimensions.spacingSmall
    val spacingMedium = AppTheme.dimensions.spacingMedium
    val textMeasurer = rememberTextMeasurer()
    val descriptionStyle = AppTheme.typography.body
    // A null description becomes empty, which measures as one empty line and gives an estimate of
    // 1, so 2 < 1 fails and no button shows.
    val description = model.postDescription.orEmpty()
    // Full description measured without width limit
    val descriptionLayout = remember(description) {
        textMeasurer.measure(description, descriptionStyle)
    }

    Column(
        modifier = modifier
            .background(AppTheme.colors.background, RectangleShape),
    ) {
        // Carousel
        MediaCarouselComposable(
            itemsListValue = model.listMediaItem,
            modifier = Modifier.fillMaxWidth().testTag("media_carousel"),
            contentScale = if (isTablet) ContentScale.Fit else ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(spacingMedium))

        // Date text
        CasingText(
            text = model.publishedDate,
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .fillMaxWidth()
                .testTag("published_date"),
            style = AppTheme.typography.body.withColor(AppTheme.colors.textSecondary),
            contentDescription = "${stringResource(R.string.ugc_post_item_component_string)} ${model.publishedDate}",
        )

        Spacer(modifier = Modifier.height(spacingSmall))

        // Description text
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingMedium),
        ) {
            // The layout modifier measures with the incoming constraints and places at the origin,
            // so it only observes sizes and does not change the Text's own layout.
            Text(
                text = description,
                style = AppTheme.typography.body,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Estimates the lines the full description needs by dividing the unwrapped
                        // width of each of its paragraphs by the available width, counting an empty
                        // paragraph as one line. For example, a 900 px paragraph at
                        // 400 px gives ceil(2.25) = 3 lines. The guard skips zero or unbounded
                        // widths, which would give no usable count.
                        if (constraints.hasBoundedWidth && constraints.maxWidth > 0) {
                            // Lines the whole description needs at the available width
                            textDescriptionHeight.intValue =
                                (0 until descriptionLayout.lineCount).sumOf { line ->
                                    ceil(
                                        (descriptionLayout.getLineRight(line) - descriptionLayout.getLineLeft(line)) /
                                            constraints.maxWidth,
                                    ).toInt().coerceAtLeast(1)
                                }
                        }
                        // Stores the laid-out height only while collapsed, so after expanding it
                        // keeps the last collapsed height.
                        if (maxLines != Int.MAX_VALUE) {
                            textDescriptionMaxHeight.intValue = placeable.height
                        }
                        // The write happens during measurement, so the first frame may still use
                        // two lines; because composition reads this state for maxLines, the change
                        // recomposes the Text with Int.MAX_VALUE.
                        if (hasNoAccessories && !isExpanded) {
                            // Without the show more button the description is never collapsed
                            collapsedMaxLines.intValue = Int.MAX_VALUE
                        }
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(0, 0)
                        }
                    }
                    .testTag("post_description"),
            )
        }

        // Show more button
        if (collapsedMaxLines.intValue < textDescriptionHeight.intValue && hasNoAccessories.not()) {
            // The test uses the collapsed limit, not maxLines, so the button stays after expanding
            // and can collapse the text again; for example, a limit of 2 against an estimate of 3
            // shows it.
            Box(
                modifier = Modifier.padding(horizontal = spacingMedium),
            ) {
                val showMoreText = if (isExpanded) {
                    stringResource(R.string.show_less_label)
                } else {
                    stringResource(R.string.show_more_label)
                }

                // The label and the end icon both follow isExpanded, so they flip together on each
                // click.
                TertiaryButton(
                    text = showMoreText,
                    // Collapse and expand icons
                    iconEndRes = if (isExpanded) R.drawable.ugc_post_item_component_drawable_2 else R.drawable.ugc_post_item_component_drawable,
                    onClick = {
                        if (shouldTrackShowMore) {
                            // Runs only on the first click for this remembered state; later clicks
                            // still toggle the description.
                            onShowMoreClickTrack()
                            shouldTrackShowMore = false
                        }
                        isExpanded = !isExpanded
                    },
                    tag = "show_more_button",
                )
            }
        }
    }
}
