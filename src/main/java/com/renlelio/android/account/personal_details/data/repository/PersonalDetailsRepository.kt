/*
 * Suspend contract for loading customer personal details and the preferences result; the
 * implementation also writes parts of the details into local stores.
 */
package com.renlelio.android.account.personal_details.data.repository

import com.renlelio.android.account.personal_details.data.service.CustomerPersonalDetailsResult
import com.renlelio.android.account.personal_details.data.service.ValriNoPreferencesResult

interface PersonalDetailsRepository {
    suspend fun getCustomerPersonalDetails(): CustomerPersonalDetailsResult
    suspend fun getPersonalDetailsResponse(): ValriNoPreferencesResult

}
