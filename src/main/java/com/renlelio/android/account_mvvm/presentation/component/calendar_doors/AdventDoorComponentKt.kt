/*
 * Renders one advent-calendar door as a bordered square with one of four looks: a compact numbered
 * door, a plain closed numbered door, an opened door filled with the voucher image, or a full door
 * with a dim overlay and a status label. AdventDoorComposable reads the dimension resources once
 * and wraps the click callback in a clickable Modifier. It hands both to the look-specific
 * composables, which pick the square's size from DeviceUtils.isLargeScreen. Each look draws a
 * padded, sized, bordered and backgrounded Box, then a cropped Image filling it.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.ui.views.composables.CasingText
import androidx.compose.ui.res.dimensionResource
import java.text.SimpleDateFormat
import java.util.Locale
import app.compose.AppTheme
import app.ui.compose2.DeviceUtils
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.compose.withColor

/**
 * Draws an opened door showing the voucher image loaded by Coil; opened is the border width,
 * tClose the outer padding, and the side is Width on large screens or tf otherwise.
 */
@Composable
fun AdventDoorWithVoucherComposable(
    config: Modifier, index: Int, opened: Dp, any: Voucher?, tClose: Dp, tf: Dp, Width: Dp
) {
    // Padding comes before size, so the square keeps its full side and the padding is added
    // outside it. For example, 8dp padding around a 60dp side takes 76dp, and the border and
    // background cover only the inner 60dp.
    Box(
        modifier = config.padding(tClose).size(
            when (DeviceUtils.isLargeScreen(LocalContext.current)) {
                true -> Width
                false -> tf
            }
        ).border(opened, colorResource(com.renlelio.android.account_mvvm.R.color.greyDarkIndigo3), RectangleShape)
            .background(colorResource(com.renlelio.android.account_mvvm.R.color.advent_door_background), RectangleShape),
    ) {
        Image(
            painter = rememberAsyncImagePainter(any?.imageUrl),
            contentDescription = any?.title?.firstOrNull()?.text?.let {
                stringResource(
                    com.renlelio.android.ui.R.string.advent_door_content_desc,
                    index, it
                )
            } ?: "",
            modifier = config.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Chooses which door look to emit from the flags. The compact, door and available checks are
 * separate ifs rather than else branches, so several looks can be emitted together, e.g. compact
 * and isDoor both true.
 */
@Composable
fun AdventDoorComposable(
    index: Int,
    compact: Boolean = false,
    isDoor: Boolean = false,
    isOpen: Boolean = false,
    isLabel: Boolean = false,
    isAvailable: Boolean = false,
    label: String? = null,
    any: Voucher?,
    doorType: AdventDoorType,
    onDoorClicked: () -> Unit,
) {
    val baseHeight = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.label_Margin)
    val iconMargin = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.advent_margin)
    val labelMargin = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.margin_small)
    val Width = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.circular_indicator_width)
    val baseWidth = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.circular_indicator_height)
    // Every look builds on this modifier, which is how a tap anywhere on the door reaches
    // onDoorClicked.
    val dimensions = Modifier.clickable(onClick = onDoorClicked)
    if (compact) AdventDoorCompactComposable(dimensions, index, labelMargin, Width, baseWidth)
    if (isDoor) {
        if (isOpen) {
            // Reached only when isDoor, isOpen and isLabel are all true; isAvailable is passed in
            // the isExpired slot, so it controls the dim overlay and label colour.
            if (isLabel) AdventDoorFullComposable(dimensions,
                index,
                iconMargin,
                isAvailable,
                label,
                any,
                doorType,
                labelMargin,
                Width,
                baseWidth
            )
            else AdventDoorWithVoucherComposable(dimensions, index, iconMargin, any, labelMargin, Width, baseWidth)
        } else AdventDoorPlainComposable(dimensions, index, iconMargin, labelMargin, Width, baseWidth)
    }
    // Emits a full door with label_Margin as its border and isExpired fixed to true, so the dim
    // overlay and expired label colour always show. It does not depend on isDoor.
    if (isAvailable) AdventDoorFullComposable(dimensions,
        index,
        baseHeight,
        true,
        label,
        any,
        doorType,
        labelMargin,
        Width,
        baseWidth
    )
}

/**
 * Draws a door whose image is the voucher's or a local drawable, with one merged accessibility
 * description, an optional dim overlay, and a corner label in a separate ConstraintLayout.
 */
@Composable
fun AdventDoorFullComposable(
    modifier: Modifier,
    index: Int,
    border: Dp,
    isExpired: Boolean,
    labelTitle: String?,
    voucher: Voucher?,
    doorType: AdventDoorType,
    paddingDimen: Dp,
    doorSize: Dp,
    largeDoorSize: Dp,
) {
    val labelRoundedCorner = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.advent_label_corner_radius)
    val voucherStatusPadding = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.advent_label_padding)
    val description =
        stringResource(com.renlelio.android.ui.R.string.advent_door_available_content_desc, index)
    val highlightedText =
        stringResource(com.renlelio.android.ui.R.string.elf_reveal_current_league_vouchers, index)
    val imageUrl = voucher?.imageUrl
    val date = voucher?.endDate
    // With an image URL, uses the square-time string with the index and the voucher end date; a
    // null end date gives an empty date argument. Without an image URL, the when yields null and
    // the elvis falls back to the today-time string.
    val digit = when (imageUrl) {
        null -> null
        else -> stringResource(
            com.renlelio.android.ui.R.string.advent_door_square_time,
            index, date?.let {
                // Locale.ENGLISH keeps the day number and full month name in English whatever the
                // device locale.
                SimpleDateFormat("dd MMMM", Locale.ENGLISH).format(it)
            } ?: ""
        )
    } ?: stringResource(com.renlelio.android.ui.R.string.advent_door_today_time, index)
    val squareText = stringResource(com.renlelio.android.ui.R.string.advent_door_text, index)
    val paddedModifier = modifier.padding(paddingDimen)
    // clearAndSetSemantics replaces the semantics of everything inside the door, so screen readers
    // hear only doorType as state and the joined description, not the Image's empty description.
    val doorModifier = paddedModifier
        .size(if (DeviceUtils.isLargeScreen(LocalContext.current)) largeDoorSize else doorSize)
        .border(border, colorResource(com.renlelio.android.account_mvvm.R.color.greyDarkIndigo3), RectangleShape)
        .background(colorResource(com.renlelio.android.account_mvvm.R.color.advent_door_background), RectangleShape)
        .semantics(mergeDescendants = true) {}
        .clearAndSetSemantics {
            stateDescription = doorType.toString()
            // The four strings are joined with single spaces; digit is never null here because of
            // the fallback above.
            contentDescription = listOf(description, highlightedText, digit, squareText).joinToString(separator = " ")
        }
    // Uses the local advent_door_background drawable when there is no voucher or its imageUrl is
    // null.
    val painter = voucher?.imageUrl?.let { rememberAsyncImagePainter(it) }
        ?: painterResource(com.renlelio.android.account_mvvm.R.drawable.advent_door_background)

    Box(modifier = doorModifier) {
        // The Image gets the bare modifier with only fillMaxSize, so it fills the sized door Box
        // without padding, size or border being applied twice.
        Image(
            painter = painter, "", modifier = modifier.fillMaxSize(), contentScale = ContentScale.Crop
        )
        // Dims the door once the voucher has expired
        if (isExpired) Box(
            modifier.fillMaxSize().alpha(.6f)
                .background(colorResource(com.renlelio.android.ui.R.color.black), RectangleShape)
        )
    }
    // The label is emitted after the door Box as a sibling, not inside it, so where it lands
    // depends on the layout of the caller.
    ConstraintLayout {
        val (labelBlock) = createRefs()
        // Padding of paddingDimen plus border matches the door's outer padding plus border width,
        // so at a shared origin the label starts inside the border. Only the bottom-end corner is
        // rounded.
        Box(modifier = modifier.padding(paddingDimen + border)
            .clip(RoundedCornerShape(bottomEnd = labelRoundedCorner))
            .background(
                if (isExpired) AppTheme.colors.expiredLabel else AppTheme.colors.activeLabel,
                RectangleShape
            )
            .constrainAs(labelBlock, ConstrainLabelBlock)) {
            // With a null labelTitle the label Box has no content.
            labelTitle?.let {
                // LabelSemanticsBlock hides the label text from accessibility, so the label stays
                // visual only.
                CasingText(
                    it,
                    modifier.semantics(mergeDescendants = true, properties = LabelSemanticsBlock)
                        .padding(horizontal = paddingDimen, vertical = voucherStatusPadding),
                    TextAlign.Start,
                    AppTheme.typography.label.withColor(AppTheme.colors.labelText),
                    true
                )
            }
        }
    }
}

/**
 * Draws a closed door with the plain door image and its number. spacer is the outer padding,
 * paddings the large-screen side and middlePadding the side otherwise; the border width comes from
 * the label_Margin resource read here.
 */
@Composable
fun AdventDoorCompactComposable(
    config: Modifier,
    index: Int,
    spacer: Dp,
    middlePadding: Dp,
    paddings: Dp,
) {
    val padding = dimensionResource(com.renlelio.android.account_mvvm.R.dimen.label_Margin)
    val dimensions = config.padding(spacer)
        .size(if (DeviceUtils.isLargeScreen(LocalContext.current)) paddings else middlePadding)
        .border(padding, colorResource(com.renlelio.android.account_mvvm.R.color.greyDarkIndigo3), RectangleShape)
        .background(colorResource(com.renlelio.android.account_mvvm.R.color.advent_door_background), RectangleShape)
    Box(modifier = dimensions) {
        Image(
            painter = painterResource(com.renlelio.android.account_mvvm.R.drawable.ic_advent_door_plain),
            contentDescription = stringResource(
                com.renlelio.android.ui.R.string.advent_door_compact_content_description, index
            ),
            modifier = config.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Box stacks children in order, so the centred number is drawn over the image.
        CasingText(
            index.toString(),
            config.semantics(mergeDescendants = true) {}.align(Alignment.Center),
            TextAlign.Center,
            AppTheme.typography.doorNumber.withColor(AppTheme.colors.doorNumberText)
        )
    }
}

/**
 * Draws a closed door like the compact look, but with Open as the padding, tClose as the border
 * width, and the plain-door content description.
 */
@Composable
fun AdventDoorPlainComposable(
    config: Modifier,
    index: Int,
    tClose: Dp,
    Open: Dp,
    tf: Dp,
    Width: Dp,
) {
    val square = config.padding(Open)
        .size(if (DeviceUtils.isLargeScreen(LocalContext.current)) Width else tf)
        .border(tClose, colorResource(com.renlelio.android.account_mvvm.R.color.greyDarkIndigo3), RectangleShape)
        .background(colorResource(com.renlelio.android.account_mvvm.R.color.advent_door_background), RectangleShape)
    Box(modifier = square) {
        Image(
            painter = painterResource(com.renlelio.android.account_mvvm.R.drawable.ic_advent_door_plain),
            contentDescription = stringResource(
                com.renlelio.android.ui.R.string.advent_door_plain_content_description, index
            ),
            modifier = config.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The number is drawn last, so it sits centred on top of the door image.
        CasingText(
            index.toString(),
            config.semantics(mergeDescendants = true) {}.align(Alignment.Center),
            TextAlign.Center,
            AppTheme.typography.doorNumber.withColor(AppTheme.colors.doorNumberText)
        )
    }
}
