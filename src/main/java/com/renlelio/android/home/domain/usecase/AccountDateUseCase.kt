package com.renlelio.android.home.domain.usecase

import app.account2.AccountState
import app.support2.DateUtils

/**
 * Only holds account state and date utilities. It declares no behaviour.
 */
class AccountDateUseCase(
    private val accountManager: AccountState,
    private val dateTimeUtils: DateUtils
)
