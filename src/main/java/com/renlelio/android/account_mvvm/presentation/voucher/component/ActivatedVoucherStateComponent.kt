/*
 * Shows the countdown screen for an activated voucher: a spinning ring with the remaining time
 * written over it, then a centered description. The caller supplies the remaining time and a
 * callback that starts the countdown. The callback runs once, when this component first enters
 * composition. After that, each new timeMillis value only redraws the label.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import com.renlelio.android.R
import com.renlelio.android.golden_ticket.presentation.component.CountdownText
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun ActivatedVoucherStateComponent(
    timeMillis: Long,
    startCountdown: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.pageMargin),
        verticalArrangement = Arrangement.Top,
    ) {

        // The arithmetic treats timeMillis as a count of seconds: 3725 gives hours 1, minutes 2
        // and seconds 5. Hours wrap at 24, so whole days are dropped. Zero parts are left out of
        // the label, so 3725 reads "1H : 2MIN", and zero time gives an empty label.
        val hours: Int = (timeMillis / 3600 % 24).toInt()
        val minutes: Int = (timeMillis / 60 % 60).toInt()
        val seconds: Int = (timeMillis % 60).toInt()

        // The Box stacks the ring and the label on the same center point.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        ) {
            // No progress value is passed, so the ring spins indeterminately rather than shrinking
            // with the time left.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(150.dp)
                    .align(Alignment.Center),
                color = AppTheme.colors.progress,
                trackColor = AppTheme.colors.track,
                strokeWidth = AppTheme.dimens.strokeWidth,
                strokeCap = StrokeCap.Round,
            )
            // Seconds are only shown while less than an hour remains
            CountdownText(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                listOfNotNull(
                    if (hours != 0) "${hours}H" else null,
                    if (minutes != 0) "${minutes}MIN" else null,
                    if (seconds != 0 && hours < 1) "${seconds}SEC" else null,
                ).joinToString(" : "),
                AppTheme.typography.countdown,
            )
        }
        // Equal page-margin gaps sit above and below the description.
        Spacer(Modifier.height(AppTheme.dimens.pageMargin))
        CasingText(
            text = stringResource(id = R.string.dynamic_voucher_desc),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
        Spacer(Modifier.height(AppTheme.dimens.pageMargin))

        // With a constant key, the effect launches only on first composition, not when timeMillis
        // changes. The countdown is started once each time this component enters composition.
        LaunchedEffect(key1 = true) {
            startCountdown.invoke()
        }
    }
}
