package com.renlelio.android.home.domain.usecase

import app.account2.AccountState
import app.membercard.MemberCardStore

/**
 * Keeps account state and member card store private. No members are declared.
 */
class MembershipAccountUseCase(
    private val accountManager: AccountState,
    private val membershipRepository: MemberCardStore
)
