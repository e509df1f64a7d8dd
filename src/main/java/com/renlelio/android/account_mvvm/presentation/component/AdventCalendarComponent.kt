/*
 * Draws an advent calendar screen from a list of vouchers, each paired with a door type. A cropped
 * background image sits at the bottom of a Box, with a scrollable adaptive grid above it and a
 * second cropped image drawn over the grid. The grid holds a full-width header at item 0, then one
 * door per list entry, then a trailing spacer. AdventDoor turns each door type into a fixed set of
 * flags for AdventDoorComposable. A click reports the tapped entry and its 1-based day to the
 * caller, and on first composition the grid animates to the first door waiting to be unlocked.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.isWidthSupported
import app.compose.withColor
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.AdventDoorComposable
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.AdventDoorType
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun AdventCalendarComponent(
    modifier: Modifier,
    countDownVouchers: List<Pair<Voucher, AdventDoorType>>,
    doorClicked: (Pair<Voucher, AdventDoorType>, Int) -> Unit
) {
    // Only one of these two sizes is used, picked by isWidthSupported(). GridCells.Adaptive fits
    // as many columns as can each be at least that minimum width, then shares any leftover width
    // among them.
    val cellSize = dimensionResource(id = R.dimen.advent_calendar_door_size)
    val cellSizeWide = dimensionResource(id = R.dimen.advent_calendar_door_size_wide)

    val horizontalPadding = dimensionResource(id = R.dimen.icon_margin_xlarge)
    val padding = dimensionResource(id = R.dimen.advent_calendar_bottom_padding)

    // This is an index into countDownVouchers, not into the grid, and it is -1 when no entry has
    // the UNLOCK_DOOR type.
    val firstDoorToUnlock = countDownVouchers.indexOfFirst { it.second == AdventDoorType.UNLOCK_DOOR }
    val lazyGridState = rememberLazyGridState()

    // Scroll to the first door that can be unlocked
    LaunchedEffect(Unit) {
        // The +1 skips the header, which takes grid item 0. For example, the third door (list
        // index 2) is grid item 3. With no unlock door (-1) the grid scrolls to item 0, the top.
        // Because the effect is keyed on Unit, it runs once when this composable enters
        // composition and does not run again when the list changes.
        lazyGridState.animateScrollToItem(
            if (firstDoorToUnlock < 0) 0 else firstDoorToUnlock + 1
        )
    }

    // Box children are drawn in order, so the first image is the background, the grid is drawn
    // over it and the middle image is drawn last, on top of the grid.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Crop scales the image to fill the whole Box and cuts off whatever does not fit, so the
        // header art keeps its aspect ratio at any size.
        Image(
            painter = painterResource(id = R.drawable.sample_advent_calendar_header),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = if (isWidthSupported()) cellSizeWide else cellSize),
            modifier = modifier
                .padding(start = horizontalPadding, end = horizontalPadding)
                .background(color = Color.Transparent, shape = RectangleShape),
            state = lazyGridState,
        ) {
            // Spanning maxLineSpan makes the header fill its own full row whatever the column
            // count, so every door starts on the row below it.
            item(span = { GridItemSpan(maxLineSpan) }) {
                AdventCalendarHeader()
            }

            // The day number is the list position plus one, so list index 0 is day 1. Each item
            // captures its own pair, so the click callback reports the entry that was tapped
            // together with that day.
            items(countDownVouchers.size) { index ->
                val day = index + 1

                val pair = countDownVouchers[index]
                AdventDoor(
                    day = day,
                    voucher = pair.first,
                    doorType = pair.second,
                    onDoorClicked = {
                        doorClicked.invoke(pair, day)
                    })
            }

            // The spacer takes a single cell and adds empty space of height padding after the last
            // door.
            item {
                Spacer(Modifier.height(padding))
            }
        }

        // This image is drawn after the grid, so it covers it. A null contentDescription keeps it
        // out of accessibility services.
        Image(
            painter = painterResource(id = R.drawable.sample_advent_calendar_middle),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Maps each door type to a fixed set of flags and label for AdventDoorComposable.
 */
@Composable
fun AdventDoor(
    day: Int,
    voucher: Voucher?,
    doorType: AdventDoorType = AdventDoorType.PLACEHOLDER_DOOR,
    onDoorClicked: () -> Unit
) {
    // Unlock draws a closed door, while active, entered and activated draw open doors, and the
    // last two of these also carry a label. Expired and redeemed do not set isDoor but set
    // isAvailable and a label. Any flag not passed keeps the default value of
    // AdventDoorComposable.
    when (doorType) {
        // Placeholders are drawn compact, with no date validation or animation.
        AdventDoorType.PLACEHOLDER_DOOR -> {
            AdventDoorComposable(
                index = day,
                compact = true,
                any = voucher,
                doorType = AdventDoorType.PLACEHOLDER_DOOR,
                onDoorClicked = onDoorClicked,
            )
        }
        AdventDoorType.UNLOCK_DOOR -> {
            AdventDoorComposable(
                index = day,
                isDoor = true,
                any = voucher,
                doorType = AdventDoorType.UNLOCK_DOOR,
                onDoorClicked = onDoorClicked,
            )
        }
        AdventDoorType.DOOR_ACTIVE -> {
            AdventDoorComposable(
                index = day,
                isDoor = true,
                isOpen = true,
                any = voucher,
                doorType = AdventDoorType.DOOR_ACTIVE,
                onDoorClicked = onDoorClicked,
            )
        }
        // The ENTERED, EXPIRED and REDEEMED labels are literal text passed as-is, while the
        // activated label comes from a string resource.
        AdventDoorType.DOOR_ENTERED -> {
            AdventDoorComposable(
                index = day,
                isDoor = true,
                isOpen = true,
                isLabel = true,
                label = "ENTERED",
                any = voucher,
                doorType = AdventDoorType.DOOR_ENTERED,
                onDoorClicked = onDoorClicked,
            )
        }
        AdventDoorType.DOOR_ACTIVATED -> {
            AdventDoorComposable(
                index = day,
                isDoor = true,
                isOpen = true,
                isLabel = true,
                label = stringResource(id = R.string.advent_calendar_activated_door),
                any = voucher,
                doorType = AdventDoorType.DOOR_ACTIVATED,
                onDoorClicked = onDoorClicked,
            )
        }
        AdventDoorType.DOOR_EXPIRED -> {
            AdventDoorComposable(
                index = day,
                isLabel = true,
                isAvailable = true,
                label = "EXPIRED",
                any = voucher,
                doorType = AdventDoorType.DOOR_EXPIRED,
                onDoorClicked = onDoorClicked,
            )
        }
        AdventDoorType.DOOR_REDEEMED -> {
            AdventDoorComposable(
                index = day,
                isLabel = true,
                isAvailable = true,
                label = "REDEEMED",
                any = voucher,
                doorType = AdventDoorType.DOOR_REDEEMED,
                onDoorClicked = onDoorClicked,
            )
        }
    }
}

/**
 * Draws a centered column with an image above the calendar title. The image gets spacingBottom as
 * its top padding and spacingTop on its other three sides, and the title has spacingTop below it.
 * The title is limited to three lines.
 */
@Composable
fun AdventCalendarHeader() {
    val spacingTop = dimensionResource(id = R.dimen.icon_margin)
    val spacingBottom = dimensionResource(id = R.dimen.advent_calendar_middle_padding)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.duck),
            contentDescription = stringResource(id = R.string.canary_yellow_duck),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingTop,
                    end = spacingTop,
                    top = spacingBottom,
                    bottom = spacingTop
                ),
            alignment = Alignment.Center
        )

        CasingText(
            text = stringResource(id = R.string.advent_calendar_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingTop),
            maxLines = 3,
            style = AppTheme.typography().heading().withColor(AppTheme.colors().primaryText)
        )
    }
}
