/*
 * Exposes the repository the view model reads the current email from.
 */
package com.renlelio.android.account.email_change.domain.use_case

import com.renlelio.android.account.email_change.data.repository.EmailChangeRepository

class GetEmailUseCase(
    val emailChangeRepository: EmailChangeRepository
)
