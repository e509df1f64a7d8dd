/*
 * Declares Retrofit endpoints for the customer record, the customer's addresses, address-lookup
 * suggestions and membership preferences. Each method returns an RxJava3 Single or Completable, so
 * no request is sent until the result is subscribed, and a failed call arrives as an error signal.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package app.address2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

import com.renlelio.android.core.network.body.AddressRequestBody
import com.renlelio.android.my_john_lewis.data.network.dto.AddressSuggestionDTO
import com.renlelio.android.my_john_lewis.data.network.dto.AddressSuggestionDetailsDTO
import com.renlelio.android.my_john_lewis.data.network.dto.CustomerAddressDTO
import com.renlelio.android.my_john_lewis.data.network.dto.CustomerDTO
import com.renlelio.android.my_john_lewis.data.network.dto.MembershipBodyDTO
import com.renlelio.android.my_john_lewis.data.network.dto.UpdateAddressBodyDTO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AddressApi {

    @GET("mobile-apps/api/v3/customer")
    fun getCustomer(): Single<CustomerDTO>

    @GET("mobile-apps/api/v3/customer/addresses")
    fun getCustomerAddresses(): Single<List<CustomerAddressDTO>>

    /**
     * Each map entry becomes one query parameter; an empty map sends the request with none.
     */
    @GET("mobile-apps/api/v1/address-lookup/suggestions")
    fun getAddressSuggestions(@QueryMap map: Map<String, String>): Single<List<AddressSuggestionDTO>>

    @GET("mobile-apps/api/v1/address-lookup/suggestions/{addressLookupId}")
    fun getAddressSuggestionDetails(@Path("addressLookupId") addressLookupId: String): Single<AddressSuggestionDetailsDTO>

    /**
     * All three address writes decode a CustomerDTO from the response rather than a single
     * address.
     */
    @POST("mobile-apps/api/v3/customer/addresses")
    fun postCustomerAddress(
        @Body addressRequestBody: AddressRequestBody
    ): Single<CustomerDTO>

    /**
     * Sends an UpdateAddressBodyDTO with PATCH, while putCustomerAddress sends a full
     * AddressRequestBody with PUT to the same path.
     */
    @PATCH("mobile-apps/api/v3/customer/addresses/{addressID}")
    fun patchCustomerAddress(
        @Body updateAddressBodyDTO: UpdateAddressBodyDTO, @Path("addressID") addressID: String
    ): Single<CustomerDTO>

    @PUT("mobile-apps/api/v3/customer/addresses/{addressID}")
    fun putCustomerAddress(
        @Body addressRequestBody: AddressRequestBody, @Path("addressID") addressID: String
    ): Single<CustomerDTO>

    /**
     * Completable discards any response body and signals only completion or an error.
     */
    @PUT("mobile-apps/api/v1/membership/preferences")
    fun setMembershipPreferences(
        @Body membershipBodyDTO: MembershipBodyDTO
    ): Completable
}
