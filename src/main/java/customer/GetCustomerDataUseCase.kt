package customer

import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the signed-in customer's details (GET v3/customer) for the membership card.
 */
class GetCustomerDataUseCase(private val accountNetworkService: AccountNetworkService) {
    operator fun invoke(): Single<CustomerPersonalDetailsResponse> = accountNetworkService.fetchPersonalDetails()
}
