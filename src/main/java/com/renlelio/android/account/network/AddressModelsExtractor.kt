/*
 * Maps a parsed AddressResponse to its address list for use in a Rx map step, giving an empty list
 * when no body was parsed.
 */
package com.renlelio.android.account.network

import com.renlelio.android.account.network.response.AddressResponse
import com.renlelio.android.core.models.AddressModel
import io.reactivex.rxjava3.functions.Function

object AddressModelsExtractor : Function<AddressResponse, List<AddressModel>> {
    override fun apply(it: AddressResponse): List<AddressModel> {
        return it.addressesModels
    }
}
