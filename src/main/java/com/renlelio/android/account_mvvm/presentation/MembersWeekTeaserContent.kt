package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composer
import com.renlelio.android.golden_ticket.presentation.component.MinoMexTeaserComposable

/**
 * Renders the members week teaser in the rewards list.
 */
class MembersWeekTeaserContent(
    val fragment: RewardsFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // This skips recomposition when nothing changed and the composer allows it.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MinoMexTeaserComposable(
                fragment.viewModel::onMembersWeekTeaserClicked,
                composer, 0
            )
        }
    }
}
