/*
 * Passes edit and validation through to EmailChangeService and keeps the account email held by
 * AccountState in step with successful edits; validation never touches stored state.
 */
package com.renlelio.android.account.email_change.data.repository

import app.account2.AccountState
import com.renlelio.android.account.email_change.data.service.EmailChangeResult
import com.renlelio.android.account.email_change.data.service.EmailChangeService

/**
 * Default implementation of [EmailChangeRepository].
 */
internal class EmailChangeRepositoryImpl(
    private val emailChangeService: EmailChangeService,
    private val accountManager: AccountState,
) : EmailChangeRepository {

    /**
     * Returns the service result unchanged; the also block only adds a side effect.
     */
    override suspend fun editEmail(email: String): EmailChangeResult =
        emailChangeService.editEmail(email).also {
            // The new email is stored only on Success, so a failed request leaves the previously
            // stored email in place.
            if (it is EmailChangeResult.Success) {
                accountManager.storeAccountEmail(email)
            }
        }

    override suspend fun validateEmail(email: String): EmailChangeResult =
        emailChangeService.validateEmail(email)

    override fun getCurrentEmail(): String {
        return accountManager.accountPreferencesManager.accountEmail
    }
}
