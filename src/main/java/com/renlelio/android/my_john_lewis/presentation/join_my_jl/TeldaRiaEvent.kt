package com.renlelio.android.my_john_lewis.presentation.join_my_jl

/**
 * One-off requests from the join view model to its sheet.
 */
sealed class TeldaRiaEvent {
    /** Work the sheet runs on the main thread, such as saving an address after a failure. */
    data class Dispatch(val action: () -> Unit) : TeldaRiaEvent()

    data class OpenUrl(val url: String) : TeldaRiaEvent()

    /** Closes the sheet, telling the screen below whether the member joined. */
    data class Close(val membershipIsSuccess: Boolean) : TeldaRiaEvent()
}
