/*
 * Sends a Customer body through ShopService.updateMembershipPreferences. The result is lifted
 * through ResponseTransformer with an UpdateCustomerResponse parser, which, unlike the other
 * parsers here, takes no Gson.
 */
package com.renlelio.android.account.network

import api.ShopService
import app.network.response.ResponseTransformer
import com.renlelio.android.account.network.response.UpdateCustomerResponse
import com.renlelio.android.core.network.body.Customer
import io.reactivex.rxjava3.core.Single

class CustomerUpdateService(
    private val api: ShopService
) {
    fun updateCustomer(customer: Customer): Single<UpdateCustomerResponse> {
        return api.updateMembershipPreferences(customer).lift(ResponseTransformer(UpdateCustomerResponse()))

    }
}
