/*
 * Draws a horizontally scrolling row of reward cards. RewardsCarousel walks the list in order:
 * each Voucher becomes a ClickableVoucherCard, which wraps a VoucherCard and an optional
 * BadgingLabel, and each ComingSoonVoucher becomes a ComingSoonCard, built from EmptyRewards over
 * a DateHeader; items of any other type are skipped. The caller supplies two callbacks, one giving
 * each voucher's badge text, colour and expiry label and one saying whether it is live, and these
 * set the card's border, grayscale filter, overlay and click behaviour. One scroll state drives
 * the row and is moved to a pixel offset whenever that offset changes.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.vouchers2.BadgeLabelAndColor
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.account.rewards.model.ComingSoonVoucher
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherBadgingLabel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.TextColumn
import db.ItemTypeSource
import formatting.addLinkToMakeNewLineToString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.compose.AppTheme
import app.compose.withColor

/**
 * Bottom text block of a coming-soon card, laid out like the title and expiry area of VoucherCard
 * so both kinds of card line up.
 */
@Composable
fun DateHeader(date: Date?) {
    Column(modifier = Modifier) {
        // With a date, the "expires" string gets it as two-digit day, two-digit month and
        // four-digit year, slash-separated, always formatted with the English locale. A null date
        // falls back to a fixed string instead.
        TextColumn(
            text = if (null != date) {
                stringResource(
                    R.string.rewards_item_expires,
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)
                )
            } else {
                stringResource(R.string.accessibility_rewards_no_vouchers)
            },
            modifier = Modifier.wrapContentHeight().padding(
                horizontal = AppTheme.spacing.medium
            ),
            textAlign = TextAlign.Left,
            style = AppTheme.typography.body,
            maxLines = 3,
            minLines = 1
        )
        // The weighted spacer takes whatever height the Column has beyond its other children,
        // pushing the text below toward the bottom edge.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(AppTheme.spacing.medium))
        CasingText(
            text = stringResource(R.string.baby_of_the_month_promo_close_btn),
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.medium
            ),
            style = AppTheme.typography.body
        )
        Spacer(
            modifier = Modifier.height(AppTheme.spacing.medium)
        )
    }
}

/**
 * Placeholder image area of fixed height, with a centred label drawn over it; Box stacks children
 * in order, so the text is painted on top of the coloured rectangle.
 */
@Composable
fun EmptyRewards() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier.background(
                color = AppTheme.colors.placeholder,
                shape = RectangleShape
            ).fillMaxWidth().height(
                dimensionResource(R.dimen.img_legacy_rewards_card_placeholder_placeholder_size)
            )
        )
        CasingText(
            text = stringResource(R.string.rewards_title_title_of_tile_of_the_rewards_section_touch_this_tile_to_go_to_the_account_rewards_detail_page_section_rewards),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.label
        )
    }
}

/**
 * Same width, end padding and full-height fill as a clickable voucher card, so it sits evenly in
 * the carousel row. The border is drawn in the same surface colour as the background, so it does
 * not stand out like a voucher's border.
 */
@Composable
fun ComingSoonCard(modifier: Modifier, elevation: Dp, date: Date?) {
    Box(
        modifier = modifier.width(
            dimensionResource(R.dimen.rewards_card_width)
        ).padding(
            end = AppTheme.spacing.xSmall
        ).fillMaxHeight().border(
            width = elevation,
            color = AppTheme.colors.surface,
            shape = RectangleShape
        ).background(
            color = AppTheme.colors.surface,
            shape = RectangleShape
        )
    ) {
        Column(modifier = Modifier) {
            EmptyRewards()
            Spacer(
                Modifier.height(AppTheme.spacing.xSmall)
            )
            DateHeader(date)
        }
    }
}

@Composable
fun RewardsCarousel(
    rewardsList: List<ItemTypeSource>,
    firstOnRewardsScrollState: Int = 0,
    badgingLabelAndColor: (Voucher) -> BadgeLabelAndColor,
    isLiveVoucher: (Voucher) -> Boolean,
    onVoucherClicked: (Voucher) -> Unit
) {
    // This one dimension is passed to every card as its border width, so all cards share the same
    // outline thickness.
    val elevation = dimensionResource(R.dimen.rewards_card_border_width)
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // This effect runs when the carousel enters composition and when the offset changes.
    // firstOnRewardsScrollState is a scroll offset in pixels, not an item index.
    LaunchedEffect(firstOnRewardsScrollState) {
        scrollState.animateScrollTo(firstOnRewardsScrollState)
    }
    // IntrinsicSize.Max makes the row as tall as its tallest card, and each card's fillMaxHeight
    // then stretches it to that height, so the cards stay equal in height.
    Row(
        modifier = Modifier.horizontalScroll(scrollState).background(
            color = AppTheme.backgrounds.primary,
            shape = RectangleShape
        ).height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // Items that are neither Voucher nor ComingSoonVoucher produce nothing.
        rewardsList.forEach { item ->
            if (item is Voucher) {
                // Live vouchers get a surface-coloured border and others the inactive border
                // colour; ClickableVoucherCard may still replace this with the highlight colour
                // when the voucher is selected.
                ClickableVoucherCard(
                    modifier = Modifier.fillMaxHeight(),
                    voucher = item,
                    amount = if (isLiveVoucher(item)) AppTheme.colors.surface else AppTheme.colors.inactiveBorder,
                    badgingLabelAndColor = badgingLabelAndColor,
                    isLiveVoucher = isLiveVoucher,
                    onVoucherClicked = onVoucherClicked,
                    elevation = elevation
                )
            } else if (item is ComingSoonVoucher) {
                ComingSoonCard(
                    modifier = Modifier.fillMaxHeight(),
                    elevation = elevation,
                    date = item.nextVoucher
                )
            }
        }
    }
}

/**
 * Small coloured tag placed at the card's top-left corner; only its bottom-end corner is rounded.
 * badgeColor is a colour resource id, resolved through colorResource.
 */
@Composable
fun BadgingLabel(badgingInfo: BadgeLabelAndColor) {
    val cornerRadius = dimensionResource(R.dimen.rewards_badge_corner_radius)
    Box(
        modifier = Modifier.clip(
            RoundedCornerShape(bottomEnd = cornerRadius)
        ).background(
            color = colorResource(badgingInfo.badgeColor),
            shape = RectangleShape
        )
    ) {
        // The label is drawn in the surface colour over the badge colour and may wrap to several
        // lines.
        CasingText(
            text = badgingInfo.badgeLabel,
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.xSmall,
                vertical = AppTheme.spacing.xxSmall
            ),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body.withColor(AppTheme.colors.surface),
            softWrap = true
        )
    }
}

/**
 * amount is the border colour. showPopUp decides grayscale and showBadge decides the selected
 * overlay.
 */
@Composable
fun VoucherCard(
    modifier: Modifier,
    voucher: Voucher,
    amount: Color,
    badgingInfo: BadgeLabelAndColor,
    showBadge: Boolean,
    showPopUp: Boolean,
    elevation: Dp
) {
    // Vouchers that are not live are drawn in grayscale
    val colorFilter = if (!showPopUp) {
        // A saturation of 0 removes all colour, leaving only brightness, so the voucher image
        // shows in gray tones.
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    } else {
        null
    }
    // The Box stacks its children: the content column first, then, when selected, the scrim and
    // badge icon on top of it.
    Box(
        modifier = Modifier.width(
            dimensionResource(R.dimen.rewards_card_width)
        ).fillMaxHeight().border(
            width = elevation,
            color = amount,
            shape = RectangleShape
        ).background(
            color = AppTheme.colors.surface,
            shape = RectangleShape
        )
    ) {
        Column(modifier = Modifier) {
            // With no image URL the bundled default drawable is shown; otherwise Coil loads the
            // URL asynchronously. FillHeight scales the image to the fixed height while keeping
            // its aspect ratio, so it may be cropped or leave side gaps.
            Image(
                painter = if (null == voucher.imageUrl) {
                    painterResource(R.drawable.ic_default_rewards)
                } else {
                    rememberAsyncImagePainter(voucher.imageUrl)
                },
                contentDescription = null,
                colorFilter = colorFilter,
                modifier = Modifier.fillMaxWidth().height(
                    dimensionResource(R.dimen.img_legacy_rewards_card_placeholder_placeholder_size)
                ),
                contentScale = ContentScale.FillHeight
            )
            Spacer(
                Modifier.height(AppTheme.spacing.xSmall)
            )
            // Only the text of the first title entry is used. A null title list, an empty list or
            // a null text all pass null to addLinkToMakeNewLineToString, and its result is shown
            // through toString().
            TextColumn(
                text = addLinkToMakeNewLineToString(
                    voucher.title?.firstOrNull()?.text
                ).toString(),
                modifier = Modifier.wrapContentHeight().padding(
                    horizontal = AppTheme.spacing.medium
                ),
                textAlign = TextAlign.Left,
                style = AppTheme.typography.body,
                maxLines = 3,
                minLines = 1
            )
            // Pushes the expiry label to the bottom, so with equal card heights the expiry labels
            // line up across the row.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(AppTheme.spacing.medium))
            CasingText(
                text = badgingInfo.expiryLabel,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.medium
                ),
                style = AppTheme.typography.body
            )
            Spacer(
                modifier = Modifier.height(AppTheme.spacing.medium)
            )
        }
        if (showBadge) {
            // A 60% opaque scrim over the whole card dims the content for the selected voucher,
            // and the badge icon drawn after it stays fully visible.
            Box(
                modifier = modifier.fillMaxSize().background(
                    color = AppTheme.colors.scrim.copy(alpha = 0.6f),
                    shape = RectangleShape
                )
            )
            // The icon is tinted to the surface colour inside a highlight-coloured circle and sits
            // in the bottom-end corner, inset by medium spacing.
            Image(
                painter = painterResource(R.drawable.badge_image),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = AppTheme.colors.surface
                ),
                modifier = Modifier.padding(
                    AppTheme.spacing.medium
                ).align(Alignment.BottomEnd).background(
                    color = AppTheme.colors.highlight,
                    shape = CircleShape
                ).size(
                    AppTheme.spacing.xxLarge
                ),
                contentScale = ContentScale.Inside
            )
        }
    }
}

/**
 * Adds the click handling and badge tag around a VoucherCard and works out the selected state from
 * the badge label.
 */
@Composable
fun ClickableVoucherCard(
    modifier: Modifier,
    voucher: Voucher,
    amount: Color = AppTheme.colors.surface,
    badgingLabelAndColor: (Voucher) -> BadgeLabelAndColor,
    isLiveVoucher: (Voucher) -> Boolean,
    onVoucherClicked: (Voucher) -> Unit,
    elevation: Dp
) {
    // Computed once per composition and shared by the selected check, the border colour, the
    // expiry text and the badge tag.
    val badgingInfo = badgingLabelAndColor(voucher)
    // A voucher counts as selected only when its badge label exactly matches the SELECTED label
    // string; any other label, including an empty one, leaves the overlay off.
    val showBadge = badgingInfo.badgeLabel == VoucherBadgingLabel.SELECTED.toStringLabel()
    Box(
        modifier = modifier.padding(
            end = AppTheme.spacing.xSmall
        ).fillMaxSize().clickable {
            // Liveness is checked again at click time, so a non-live card still takes the tap but
            // does not call onVoucherClicked.
            if (isLiveVoucher(voucher)) {
                onVoucherClicked(voucher)
            }
        }
    ) {
        // Selection overrides the border colour with highlight. The same liveness callback that
        // gates clicks also decides, through showPopUp, whether the card is drawn in grayscale.
        VoucherCard(
            modifier = modifier,
            voucher = voucher,
            amount = if (showBadge) AppTheme.colors.highlight else amount,
            badgingInfo = badgingInfo,
            showBadge = showBadge,
            showPopUp = isLiveVoucher(voucher),
            elevation = elevation
        )
        // An empty badge label draws no tag. Because it comes after the card in the Box, the tag
        // is painted on top at the default top-start position.
        if (0 < badgingInfo.badgeLabel.length) {
            BadgingLabel(badgingInfo = badgingInfo)
        }
    }
}
