/*
 * Gathers inputs from the fragment and draws MinoMexScratchMain inside the scaffold padding. The
 * title is the first title text of the voucher in copyLazy, or empty if there is none. The state
 * is looked up by the voucher's campaign ID and is null when no minoMex model is stored.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.golden.findMinoMexState

@Composable
internal fun MinoMexScaffoldContent(
    fragment: MinoMexScratchFragment,
    paddingValues: PaddingValues
) {
    val viewModel = fragment.viewModel
    val voucher = fragment.copyLazy
    val title = voucher?.title?.firstOrNull()?.text ?: ""
    val state = fragment.accountPreferencesManager.minoMex?.let { model ->
        model.findMinoMexState(voucher?.campaignID)
    }
    MinoMexScratchMain(Modifier.padding(paddingValues), viewModel, title, state)
}

