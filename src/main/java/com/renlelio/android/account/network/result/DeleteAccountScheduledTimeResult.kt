/*
 * Pairs two nullable time strings, kept unparsed, for scheduling account deletion.
 */
package com.renlelio.android.account.network.result

class DeleteAccountScheduledTimeResult (
    val createdTime: String?,
    val scheduledTime: String?
)
