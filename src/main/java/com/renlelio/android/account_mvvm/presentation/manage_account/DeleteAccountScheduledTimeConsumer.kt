/*
 * Turns the scheduled-time response into view state. A null or empty time clears the cancel-delete
 * panel. Otherwise the ISO-8601 time is split into a day/month/year date and a lowercase 12-hour
 * time, shown on a visible panel. Either way the stored account e-mail is then set, as null when
 * it is empty.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import app.support2.DateUtils
import com.renlelio.android.account.network.response.DeleteAccountScheduledTimeResponse
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel.CancelDeleteAccountData
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale

class DeleteAccountScheduledTimeConsumer<T : Any>(private val viewModel: ManageAccountViewModel) :
    Consumer<T> {
    override fun accept(result: T) {
        // The generic result is cast here, so any other type throws ClassCastException.
        val scheduledTime = (result as DeleteAccountScheduledTimeResponse).scheduledTime
        if (scheduledTime.isNullOrEmpty()) {
            viewModel.updateState { it.copy(showCancelDeleteAccount = null) }
        } else {
            val parsedDate = DateUtils.parseIso8601(scheduledTime, false)
            val date = parsedDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(it) }.orEmpty()
            // The pattern h:mma gives for example 2:05PM, which becomes 2:05pm. If parsing returns
            // null, both date and time are empty strings but the panel is still marked visible.
            val time = parsedDate?.let { SimpleDateFormat("h:mma", Locale.ENGLISH).format(it) }.orEmpty().lowercase()
            viewModel.updateState { it.copy(showCancelDeleteAccount = CancelDeleteAccountData(isVisible = true, date = date, time = time)) }
        }
        val emailAddress =
            viewModel.accountManager.accountPreferencesManager.accountEmail.let { email ->
                if (email.isEmpty()) {
                    null
                } else {
                    email
                }
            }
        viewModel.updateState { it.copy(showEmailAddress = emailAddress) }
    }
}
