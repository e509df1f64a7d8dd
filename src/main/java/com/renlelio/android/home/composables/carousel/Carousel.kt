/*
 * Shows banner cards in a horizontal pager, with a row of dots laid over its bottom edge and
 * optional auto-advance. Each pager page maps back to a card by modulo. Hero and campaign cards
 * are drawn with shared click routing, and the dot drawables are chosen from the brightness of the
 * current card's background. When reduce motion is off and there are several cards, the pager gets
 * a huge page count so swiping appears endless, and auto-play runs until the user first drags.
 */
package com.renlelio.android.home.composables.carousel

import android.graphics.Color
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.renlelio.android.home.model.ui.BannerModel
import com.renlelio.android.home.model.ui.UiCampaignClickableBannerCardModel
import com.renlelio.android.home.model.ui.UiHeroClickableBannerCardModel
import com.renlelio.android.ui.color.asAndroidColor
import com.renlelio.android.ui.color.createBrush
import app.navigation.ClickDestination
import app.compose.AppTheme
import app.ui.compose2.InsetsState
import app.ui.compose2.insetsPadding
import app.ui.compose2.clickableOrNull
import app.ui.compose2.isReduceMotionEnabled
import app.hero.HeroBanner
import app.hero.CampaignClickableBannerCard

/**
 * hasReduceMotionBeenSet defaults to the system setting read from the current context, and it
 * disables both the endless page count and auto-play.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Carousel(
    modifier: Modifier = Modifier,
    onBannerClick: (ClickDestination) -> Unit = {},
    model: BannerModel,
    hasReduceMotionBeenSet: Boolean = isReduceMotionEnabled(LocalContext.current),
) {
    val banners = model.cardsList

    val pageCount = banners.size

    // The dots, the endless pager count and the extra bottom padding all depend on there being at
    // least two cards.
    val hasDotIndicator = pageCount > 1
    val startEndPadding = AppTheme.dimens.small
    val indicatorSpacing = startEndPadding
    // Cards reserve extra bottom padding only when the dot row will be drawn over them.
    val indicatorPadding = if (hasDotIndicator) AppTheme.dimens.large else startEndPadding
    // The negative offset lifts the dot row upward from the bottom of the Box into the card's
    // padded area.
    val dotIndicatorSpacing = -AppTheme.dimens.xsmall

    // A very large page count lets the pager scroll on endlessly
    @Suppress("MagicNumber")
    val pagerPageCount = if (!hasReduceMotionBeenSet && hasDotIndicator) 21474836 else pageCount

    // The lambda supplies the page count, so the pager sees pagerPageCount rather than the real
    // number of cards.
    val pagerState = rememberPagerState {
        pagerPageCount
    }

    Box(modifier = modifier.testTag("carousel")) {
        // The insets are saved as a bare dp Float and rebuilt with InsetsState(it.dp), so the
        // measured insets survive recreation of the saved state.
        val carouselInsets = rememberSaveable(
            saver = Saver<InsetsState, Float>(
                save = { it.state.value?.value },
                restore = { InsetsState(it.dp) }
            )
        ) { InsetsState() }

        // beyondViewportPageCount keeps up to pageCount pages composed on each side of the visible
        // one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.testTag("carousel_pager"),
            beyondViewportPageCount = pageCount
        ) { pageNumber ->
            val index = pageNumber % pageCount

            // Pager pages wrap onto cards by modulo; with 3 cards, page 7 shows banners[1].
            val banner = banners[index]
            val clickableModifier = Modifier
                .fillMaxWidth()
                .insetsPadding(carouselInsets, LocalDensity.current)
            // If the banner has no destination, clickableOrNull receives null instead of a click
            // lambda. Clicks inside the card still reach onBannerClick through appStateProvider,
            // tagged with the card index.
            val destination = banner.getClickDestination(index)
            val clickableBannerModifier = clickableModifier
                .clickableOrNull(destination?.let { { onBannerClick(destination) } })

            // Card models of any other type render nothing on their page.
            when (banner) {
                is UiHeroClickableBannerCardModel -> {
                    // Hero cards are padded on the top and sides as well as the bottom, while
                    // campaign cards get only the bottom indicator padding.
                    HeroBanner(
                        modifier = clickableBannerModifier
                            .semantics(mergeDescendants = true) {}
                            .background(banner.background.createBrush())
                            .padding(top = startEndPadding, bottom = indicatorPadding)
                            .padding(horizontal = startEndPadding),
                        model = banner,
                        appStateProvider = { destination, clickOrigin ->
                            onBannerClick(ClickDestination(destination, clickOrigin, index))
                        }
                    )
                }
                is UiCampaignClickableBannerCardModel -> {
                    CampaignClickableBannerCard(
                        modifier = clickableBannerModifier
                            .semantics(mergeDescendants = true) {}
                            .background(banner.background.createBrush())
                            .padding(bottom = indicatorPadding),
                        model = banner,
                        appStateProvider = { destination, clickOrigin ->
                            onBannerClick(ClickDestination(destination, clickOrigin, index))
                        }
                    )
                }
                else -> {}
            }
        }

        if (hasDotIndicator) {
            Row(
                modifier = Modifier
                    .testTag("carousel_indicator")
                    .offset(x = 0.dp, y = dotIndicatorSpacing)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
                verticalAlignment = Alignment.Top
            ) {
                repeat(pageCount) {
                    // The background is taken from the current page, not from the dot being drawn,
                    // so every dot in the row gets the same light or dark styling.
                    val background = model.getBackgroundBasedIndex(pagerState.currentPage % pageCount)
                    // Light dots are drawn on dark backgrounds
                    val dotIsLight = Color.luminance(
                        when (background.colourCount) {
                            // A background with zero or one colour uses its first entry, and a
                            // multi-colour background uses its last. That colour is converted for
                            // the current theme, and a luminance below 0.4 selects light dots.
                            0, 1 -> background.colourList.first()
                            else -> background.colourList.last()
                        }.asAndroidColor(isSystemInDarkTheme())
                    ) < 0.4

                    Image(
                        painter = when {
                            // Four drawables cover the combinations: a full dot marks the current
                            // card and hollow dots mark the others, each in a dark or light
                            // version.
                            !dotIsLight && pagerState.currentPage % pageCount == it -> painterResource(
                                R.drawable.active_full_dot
                            )
                            dotIsLight && pagerState.currentPage % pageCount == it -> painterResource(
                                R.drawable.active_full_dot_light
                            )
                            !dotIsLight && pagerState.currentPage % pageCount != it -> painterResource(
                                R.drawable.active_hollow_dot
                            )
                            else -> painterResource(R.drawable.active_hollow_dot_light)
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .width(indicatorSpacing)
                            .height(indicatorSpacing),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    // Auto-play starts on, and the first drag turns it off for as long as this composition is
    // remembered; nothing sets it back to true.
    var autoPlayTriggered by remember { mutableStateOf(true) }
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
    if (isDragged.value) {
        autoPlayTriggered = false
    }

    // The handler receives the drag state and the pager state, and it leaves the composition
    // entirely once a drag has been seen or reduce motion is set.
    if (autoPlayTriggered && !hasReduceMotionBeenSet) {
        CarouselAutoPlayHandler(
            isDraggedState = isDragged,
            state = pagerState
        )
    }
}
