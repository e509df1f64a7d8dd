/*
 * Maps a deletion-schedule response to its scheduled time in an RxJava chain, and a null time
 * becomes an empty string.
 */
package com.renlelio.android.sign_in.auth0

import com.renlelio.android.account.network.response.DeleteAccountScheduledTimeResponse
import io.reactivex.rxjava3.functions.Function

object ScheduledTimeMapper: Function<DeleteAccountScheduledTimeResponse, String> {
    override fun apply(response: DeleteAccountScheduledTimeResponse): String {
        return response.scheduledTime.orEmpty()
    }
}
