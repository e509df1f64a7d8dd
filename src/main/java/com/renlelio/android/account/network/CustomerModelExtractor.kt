/*
 * Maps a parsed CustomerPersonalDetailsResponse to its CustomerModel. Reading the lateinit
 * customerModel throws when no body was parsed.
 */
package com.renlelio.android.account.network

import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.functions.Function

object CustomerModelExtractor : Function<CustomerPersonalDetailsResponse, CustomerModel> {
    override fun apply(it: CustomerPersonalDetailsResponse): CustomerModel {
        return it.customerModel
    }
}
