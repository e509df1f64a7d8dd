/*
 * Loads customer data through CustomerDetailsApi and returns each outcome as a sealed result
 * instead of throwing. Both suspend methods follow one pattern: call the API, map the response and
 * wrap it in Success. An HttpException goes through mapHttpException into Error, and any other
 * Exception becomes Error unchanged, except cancellation.
 */
package com.renlelio.android.account.personal_details.data.service

import network.api.CustomerDetailsApi
import com.renlelio.android.account.personal_details.data.repository.mapHttpException
import account.preferences.CustomerPersonalDetailsMapper.toDomain
import account.preferences.toValriNoPreferences
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class PersonalDetailsService(
    private val personalDetailsApi: CustomerDetailsApi,
) {
    suspend fun getCustomerPersonalDetails(): CustomerPersonalDetailsResult {
        try {
            return CustomerPersonalDetailsResult.Success(
                customerPersonalDetails = toDomain(personalDetailsApi.fetchCustomerDetails()),
            )
        } catch (httpException: HttpException) {
            return CustomerPersonalDetailsResult.Error(
                exception = httpException.mapHttpException(),
            )
        } catch (exception: Exception) {
            // Cancellation is rethrown so it keeps propagating to the coroutine's caller instead
            // of being reported as an Error.
            if (exception is CancellationException) throw exception
            return CustomerPersonalDetailsResult.Error(exception = exception)
        }
    }

    suspend fun getValriNoPreferences(): ValriNoPreferencesResult {
        try {
            return ValriNoPreferencesResult.Success(
                valriNoPreferences = personalDetailsApi.fetchCustomerInterests().toValriNoPreferences(),
            )
        } catch (httpException: HttpException) {
            return ValriNoPreferencesResult.Error(
                exception = httpException.mapHttpException(),
            )
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            return ValriNoPreferencesResult.Error(exception = exception)
        }
    }
}
