package com.renlelio.android.account.address_form

import address.form.toRequestBody
import app.network.response.ResponseTransformer
import com.renlelio.android.account.model.NewDoneRequestModel
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import io.reactivex.rxjava3.core.Single

/**
 * Saves the address form: an edited address is sent whole in place of the saved one (the patch
 * carries only its roles), a new one is added to the customer's addresses.
 */
class UpdateAddressDataUseCase(private val service: AccountNetworkService) {

    class Params(val isEditMode: Boolean, val request: NewDoneRequestModel)

    operator fun invoke(params: Params): Single<CustomerPersonalDetailsResponse> {
        val address = params.request.addressModel
        return if (params.isEditMode) {
            service.api.updateAddress(address.toRequestBody(), address.identifier).lift(ResponseTransformer(CustomerPersonalDetailsResponse(service.gson)))
        } else {
            service.api.addAddress(address.toRequestBody()).lift(ResponseTransformer(CustomerPersonalDetailsResponse(service.gson)))
        }
    }
}
