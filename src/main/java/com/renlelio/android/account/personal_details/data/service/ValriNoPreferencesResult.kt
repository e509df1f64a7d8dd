/*
 * Outcome of loading ValriNoPreferences: Success carries the mapped preferences, and Error carries
 * the exception that stopped the load.
 */
package com.renlelio.android.account.personal_details.data.service

import account.preferences.ValriNoPreferences

sealed class ValriNoPreferencesResult {

    data class Success(val valriNoPreferences: ValriNoPreferences) :
        ValriNoPreferencesResult()

    data class Error(val exception: Exception) : ValriNoPreferencesResult()
}
