package com.renlelio.android.home.domain.usecase

import app.account2.AccountState
import app.membercard.MemberCardStore
import com.renlelio.android.core.models.ui.HomepageModel

/**
 * The homepage is fetched again when nothing is shown yet, the recently viewed products changed,
 * or the sign-in or membership state differs from the one the shown page was built for.
 */
class IsRefreshNeededUseCase(
    private val accountManager: AccountState,
    private val membershipRepository: MemberCardStore
) {
    operator fun invoke(
        currentData: List<HomepageModel>,
        recentlyViewedChanged: Boolean,
        wasLoggedIn: Boolean,
        wasMember: Boolean
    ): Boolean = currentData.isEmpty() || recentlyViewedChanged ||
        accountManager.hasAuthToken() != wasLoggedIn || membershipRepository.isMember() != wasMember
}
