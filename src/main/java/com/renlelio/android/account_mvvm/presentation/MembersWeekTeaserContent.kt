package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.golden_ticket.presentation.component.MinoMexTeaser

/**
 * Renders the members week teaser in the rewards list.
 */
@Composable
fun MembersWeekTeaserContent(fragment: RewardsFragment) {
    MinoMexTeaser(fragment.viewModel::onMembersWeekTeaserClicked)
}
