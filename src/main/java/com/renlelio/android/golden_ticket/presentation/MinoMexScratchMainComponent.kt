/*
 * Renders a scratch-ticket screen from a win/lose state in three layers: a result layer with won
 * or lost text, a scratch card shown only while the view model's seeYouRewardPending flag is true,
 * and a cover with a title and one button. MinoMexScratchMain emits the layers in that order and
 * passes the flag to the cover. While the flag is true the cover shows a reveal button; otherwise
 * it shows a shop or lost action wired to onSeeYouRewardClicked. The flag is cleared either by the
 * reveal button through handleTicketRevealed or by ScratchListener's b callback, and each route
 * first records a tracking event when the state is non-null.
 */
package com.renlelio.android.golden_ticket.presentation

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.withColor
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.R
import com.renlelio.android.golden_ticket.databinding.ItemMinoMexScratchBinding
import com.renlelio.android.ui.views.composables.AppText

@Composable
internal fun MinoMexScratchMain(
    modifier: Modifier = Modifier,
    viewModel: MinoMexViewModel,
    minoMexTitle: String,
    state: MinoMexModel.MinoMexState?) {
    // A null state counts as not won, so the cover then offers the lost action.
    val isTicketWon = state == MinoMexModel.MinoMexState.WON
    MinoMexResult(state, modifier)
    // This is read on each composition: while it is true the scratch card is added, and once it is
    // set false the card leaves composition.
    if (viewModel.seeYouRewardPending.value) {
        // The factory runs only when the view is created, so the listener keeps the state passed
        // at that moment even if state later changes while the card stays shown.
        AndroidView(factory = { context ->
            val binding = ItemMinoMexScratchBinding.inflate(LayoutInflater.from(context))
            binding.scratchView.setRevealListener(ScratchListener(state, viewModel, binding))
            binding.root
        })
    }
    // Passing the flag as isTicketAnimated switches the cover between the reveal button, which
    // clears the flag via handleTicketRevealed, and the action bound to onSeeYouRewardClicked.
    MinoMexCover(minoMexTitle, isTicketWon, viewModel.seeYouRewardPending.value, { handleTicketRevealed(state, viewModel) }, viewModel::onSeeYouRewardClicked)
}

@Composable
private fun MinoMexResult(state: MinoMexModel.MinoMexState?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.golden_ticket_pattern), contentScale = ContentScale.FillBounds),
        contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.medium)) {
            // Both null and non-WON states fall through to the lost title.
            AppText(
                text = stringResource(
                    if (state == MinoMexModel.MinoMexState.WON)
                        R.string.app_golden_ticket_scratch_state_won_title
                    else
                        R.string.app_golden_ticket_scratch_state_lost_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline.withColor(AppTheme.colors.textPrimary))
            // The description line appears only for a win; a lost or null state shows the title
            // alone.
            if (state == MinoMexModel.MinoMexState.WON) {
                AppText(
                    text = stringResource(R.string.app_golden_ticket_scratch_state_won_description),
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.small)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.withColor(AppTheme.colors.textPrimary))
            }
            // Extra space below the column's content lifts the centered text above the exact
            // center of the pattern.
            Spacer(modifier = Modifier.height(AppTheme.spacing.extraLarge))
        }
    }
}

@Composable
private fun MinoMexCover(
    minoMexTitle: String,
    isTicketWon: Boolean,
    isTicketAnimated: Boolean,
    onRevealTicketClicked: () -> Unit,
    onClose: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.medium)) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // While a reward is pending, a fixed animation title replaces minoMexTitle.
            AppText(
                text = if (isTicketAnimated) stringResource(R.string.app_golden_ticket_scratch_animation_cover_title) else minoMexTitle,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title.withColor(AppTheme.colors.textPrimary))
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            // Exactly one button is shown: the reveal button while animated, or else one whose
            // text follows isTicketWon but whose click goes to onClose, which defaults to a no-op.
            if (isTicketAnimated)
                PrimaryButton(
                    text = stringResource(R.string.app_golden_ticket_scratch_animation_cover_reveal_button_title),
                    onClick = onRevealTicketClicked,
                    leadingIcon = com.renlelio.android.ui.R.drawable.ic_ticket,
                    fillMaxWidth = true)
            else
                PrimaryButton(
                    text = stringResource(
                        if (isTicketWon)
                            R.string.app_golden_ticket_scratch_state_won_action_shop
                        else
                            R.string.app_golden_ticket_scratch_state_lost_action),
                    onClick = onClose,
                    fillMaxWidth = true)
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        }
    }
}

// Tracks the reveal (if the state is known) and hides the scratch card.
private fun handleTicketRevealed(state: MinoMexModel.MinoMexState?, viewModel: MinoMexViewModel) {
    state?.let {
        viewModel.trackRevealTicket(state = it)
    }
    // The flag is cleared even when state is null, so the card is dismissed without a tracking
    // event in that case.
    viewModel.seeYouRewardPending.value = false
}
