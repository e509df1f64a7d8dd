/*
 * Wraps account calls on ShopService as RxJava Singles, each lifted through ResponseTransformer
 * with a fresh CustomerPersonalDetailsResponse parser built on the shared Gson. The fetch path
 * also runs MembershipUpdateConsumer on success. That consumer reads this service's
 * accountManager, memberDataMapper and membershipRepository fields, so those fields must stay
 * visible to it.
 */
package com.renlelio.android.account.network

import api.ShopService
import app.account.membership.MembershipMapper
import app.account2.AccountState
import app.valrino.network.ValriNoInterestsApi
import app.membercard.MemberCardStore
import app.network.response.ResponseTransformer
import com.google.gson.Gson
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.core.network.body.AddressRequestBody
import com.newrelic.agent.android.instrumentation.Instrumented
import valrino.mapping.ValriNoPreferencesMapper
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor is internal, so only code in the same module can build an instance.
 */
@Instrumented
class AccountNetworkService internal constructor(
    val api: ShopService,
    val gson: Gson,
    val accountManager: AccountState,
    val memberDataMapper: MembershipMapper,
    val membershipRepository: MemberCardStore,
    private val valriNoApi: ValriNoInterestsApi,
    valriNoPreferencesMapper: ValriNoPreferencesMapper
) {

    fun fetchPersonalDetails(): Single<CustomerPersonalDetailsResponse> {
        // doOnSuccess runs the membership update before the subscriber receives the parsed
        // details, so the stores are already refreshed when the value arrives.
        return api.getCustomer().lift(
            ResponseTransformer(
                CustomerPersonalDetailsResponse(
                    gson
                )
            )
        ).doOnSuccess(
            MembershipUpdateConsumer(this)
        )
    }

    fun updateAddress(
        addressRequestBody: AddressRequestBody,
        addressId: String
    ): Single<CustomerPersonalDetailsResponse> {
        // The request body's JSON is sent as a UTF-8 JSON string, and this method does not run the
        // membership side effect.
        val body =
            addressRequestBody.getJson().toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return api.patchAddress(body, addressId).lift(
            ResponseTransformer(
                CustomerPersonalDetailsResponse(
                    gson
                )
            )
        )
    }

    /**
     * Deletes the address and returns the customer details the server sends back.
     */
    fun fetchAddress(addressId: String): Single<CustomerPersonalDetailsResponse> =
        api.deleteAddress(addressId).lift(ResponseTransformer(CustomerPersonalDetailsResponse(gson)))

}
