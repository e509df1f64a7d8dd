/*
 * Draws a tappable account banner in Compose. It shows an optional arrow image and, below it, a
 * coloured box whose row holds a title, optional body text, an optional leading icon, a round
 * calendar badge and an optional dismiss button. A tap anywhere on the box goes to the
 * open-next-page callback, while the dismiss button sends its own taps to the dismiss callback.
 * For the Christmas banner type, a cropped decorative image is drawn after the row in the same
 * constraint area, so it sits on top of the text. The animated flag adds outer padding and rounded
 * clipping, and priority matters only for the top padding in that case.
 */
package com.renlelio.android.ui.views.composables

import app.compose.AppTheme
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.renlelio.android.R
import com.renlelio.android.core.models.BannerType
import app.compose.AppTheme.colorScheme
import app.compose.AppTheme.colors
import app.compose.AppTheme.typography
import app.compose.withColor

/**
 * Builds the banner from plain values and holds no state, so callers decide visibility and react
 * to the two callbacks. The visible flag hides only the coloured box: the arrow from showAction
 * still shows when visible is false.
 */
@Composable
fun AccountBannerComponent(
    visible: Boolean,
    bannerType: BannerType,
    titleBanner: String,
    @ColorRes backgroundColor: Int,
    @DrawableRes iconResId: Int? = null,
    contentBanner: String?,
    dismissButtonIsVisible: Boolean = false,
    showAction: Boolean = false,
    priority: Int = 0,
    animated: Boolean = false,
    onOpenNextPageClickedListener: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    val dimenGutter = dimensionResource(R.dimen.jl_app_hz_padding)
    val dimenHalfGutter = dimensionResource(R.dimen.jl_app_hz_padding_half)
    val dimenDouble = dimensionResource(R.dimen.jl_app_hz_padding_double)
    // The integer overload of RoundedCornerShape takes a percentage, so the corners round by 8
    // percent of the box's size. The modifier is applied before background below, which is what
    // makes the background follow the rounded shape.
    val clipModifier = if (animated) Modifier.clip(RoundedCornerShape(8)) else Modifier
    // When not animated, the banner gets no outer padding at all, whatever the priority. When
    // animated, priority 0 gives a double-gutter gap on top, and any other priority, such as 1,
    // gives a top gap of 0 so the banner sits right under the element above it.
    val paddingModifier = if (animated) Modifier.padding(
        start = dimenGutter,
        top = if (priority != 0) 0.dp else dimenDouble,
        end = dimenGutter,
    ) else Modifier

    Column(
        modifier = Modifier
            .then(paddingModifier)
            .fillMaxWidth()
    ) {

        // Decorative only: a null contentDescription keeps the arrow out of accessibility
        // services.
        if (showAction) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }

        if (visible) {

            // The clickable is on the whole box, so taps on the title, icons or Christmas image
            // all open the next page. Only the dismiss button, with its own clickable, handles
            // taps separately.
            ConstraintLayout(
                modifier = Modifier
                    .then(clipModifier)
                    .fillMaxWidth()
                    .background(colorResource(backgroundColor))
                    .clickable { onOpenNextPageClickedListener.invoke() },
                content = {
                    val (contentRef, imageRef) = createRefs()

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(contentRef) {
                                // Linking all four sides to the parent and filling to constraints
                                // makes the row take the full size of the box.
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)

                                start.linkTo(parent.start)
                                end.linkTo(parent.end)

                                width = Dimension.fillToConstraints
                            },
                    ) {
                        // Weight 1f lets the text column take the width left after the calendar
                        // badge and dismiss button, so long titles wrap instead of pushing them
                        // off screen.
                        Column(
                            modifier = Modifier.weight(1f),
                            content = {
                                Row(
                                    modifier = Modifier.padding(
                                        start = dimenGutter,
                                        bottom = if (contentBanner == null) dimenGutter else dimenHalfGutter,
                                    )
                                ) {
                                    // A null iconResId leaves only the title in this row, with no
                                    // empty space reserved for an icon.
                                    iconResId?.let {
                                        Image(
                                            painter = painterResource(id = it),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(dimensionResource(R.dimen.banner_icon_size))
                                                .padding(top = dimenGutter, end = dimenHalfGutter),
                                        )
                                    }
                                    // A lone title uses titleSmall and a full gutter below it,
                                    // while a title with body text becomes bodySmall with a half
                                    // gutter, so the body text reads as the main line.
                                    val textStyle = if (contentBanner == null) {
                                        typography.titleSmall
                                    } else {
                                        typography.bodySmall
                                    }

                                    TextColumn(
                                        text = titleBanner,
                                        modifier = Modifier
                                            .padding(top = dimenGutter, end = dimenGutter)
                                            .align(Alignment.CenterVertically)
                                            .weight(1f),
                                        maxLines = Int.MAX_VALUE,
                                        style = textStyle.copy(
                                            color = when (bannerType) {
                                                // The when is used as a value without an else
                                                // branch, so any new BannerType entry needs its own
                                                // colour branch here.
                                                BannerType.CHRISTMAS -> colors.onSurface
                                                BannerType.SPEND_STRETCH -> colors.surface
                                            }
                                        ),
                                    )
                                }

                                contentBanner?.let {
                                    // Body text always uses titleSmall in onSurface, whatever the
                                    // banner type, unlike the title colour above.
                                    TextColumn(
                                        text = it,
                                        modifier = Modifier.padding(
                                            start = dimenGutter,
                                            end = dimenGutter,
                                            bottom = dimenGutter,
                                        ),
                                        style = typography.titleSmall.withColor(colors.onSurface),
                                        maxLines = Int.MAX_VALUE,
                                    )
                                }
                            }
                        )

                        // With the dismiss button shown, the badge drops its end padding so the
                        // button sits right next to it at the box edge.
                        IconBox(
                            modifier = Modifier.padding(
                                end = if (dismissButtonIsVisible) 0.dp else dimenGutter
                            )
                        )

                        if (dismissButtonIsVisible) {
                            DismissButton(onDismissClicked)
                        }
                    }

                    if (bannerType == BannerType.CHRISTMAS) {
                        // The aspect ratio comes from the drawable's own size, for example 400 by
                        // 100 gives 4f, so the height is a quarter of the full width. Crop fills
                        // that area without distortion.
                        val painter = painterResource(R.drawable.ic_christmas)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                                .constrainAs(imageRef) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)

                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)

                                    width = Dimension.wrapContent
                                },
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            )
        }
    }
}

/**
 * Draws a square close button sized like the calendar badge. It has a 30 percent surface tint with
 * 8 percent rounding on the top-end and bottom-start corners, and it calls onDismissClicked when
 * tapped. Its close icon carries a spoken label from a string resource.
 */
@Composable
fun DismissButton(
    onDismissClicked: () -> Unit,
) {
    val buttonSize = dimensionResource(R.dimen.jl_padding_content)

    Box(
        modifier = Modifier
            .size(buttonSize)
            .background(
                colors.surface.copy(0.3f),
                RoundedCornerShape(topEndPercent = 8, bottomStartPercent = 8)
            )
            .clickable(onClick = onDismissClicked),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(R.string.a11y_button_close),
            modifier = Modifier.align(Alignment.Center),
            tint = colors.onSurface
        )
    }
}

/**
 * Draws a round badge on a primary colour at 85 percent alpha with a calendar icon in the centre.
 * It is declared on RowScope so it can centre itself vertically inside the banner row, and the
 * caller's modifier is applied before its own size and background.
 */
@Composable
fun RowScope.IconBox(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(dimensionResource(id = R.dimen.jl_padding_content))
            .align(Alignment.CenterVertically)
            .background(
                colorScheme.primary.copy(alpha = 0.85f),
                CircleShape
            ),
    ) {
        // No tint is set, so the icon uses the default content colour from the surrounding theme.
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
