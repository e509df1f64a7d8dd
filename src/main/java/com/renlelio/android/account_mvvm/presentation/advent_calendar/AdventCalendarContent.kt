/*
 * Compose content for the advent calendar fragment. It draws the door grid from the view model's
 * countdownVouchers state and passes door taps to onDoorClicked. It also offers a close icon
 * button whose action comes from the caller.
 */
package com.renlelio.android.account_mvvm.presentation.advent_calendar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.component.AdventCalendarComponent

/** The calendar's doors as the view model last laid them out; a tapped door goes to the view model. */
@Composable
internal fun AdventCalendarFragment.AdventCalendarContent() {
    // collectAsState recomposes the grid whenever countdownVouchers emits a new list.
    val countdownVouchers by viewModel.countdownVouchers.collectAsState()
    AdventCalendarComponent(
        modifier = Modifier.fillMaxSize(),
        countDownVouchers = countdownVouchers,
        doorClicked = viewModel::onDoorClicked,
    )
}

@Composable
internal fun AdventCloseButton(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        // The content description gives screen readers a close label for the icon.
        Icon(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.a11y_button_close))
    }
}
