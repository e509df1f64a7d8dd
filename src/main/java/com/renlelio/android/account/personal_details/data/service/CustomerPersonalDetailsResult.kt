/*
 * Outcome of loading customer personal details: Success carries the mapped
 * CustomerPersonalDetails, and Error carries the exception.
 */
package com.renlelio.android.account.personal_details.data.service

import account.preferences.CustomerPersonalDetails

sealed class CustomerPersonalDetailsResult {

    data class Success(val customerPersonalDetails: CustomerPersonalDetails) : CustomerPersonalDetailsResult()

    data class Error(val exception: Exception) : CustomerPersonalDetailsResult()
}
