/*
 * Passes the customer model through from a personal-details response and, as a side effect, hands
 * its postcode to the tracker.
 */
package account.refresh

import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.functions.Function

/**
 * Extract postcode for tracking customer
 */
internal class PostcodeSaver(
    private val owner: AccountServices
) : Function<CustomerPersonalDetailsResponse, CustomerModel> {

    override fun apply(customerPersonalDetailsResponse: CustomerPersonalDetailsResponse): CustomerModel {
        val customerModel = customerPersonalDetailsResponse.customerModel
        // Prefers the first contact address, else the first address of any kind; an empty list
        // gives null.
        val address =
            customerModel.addresses.firstOrNull { it.isContact } ?: customerModel.addresses.firstOrNull()
        val postCode = address?.postcode

        // A null or blank postcode skips the tracker call; the model is returned either way.
        if (!postCode.isNullOrBlank()) {
            owner.salesforceHelper.setEmail(postCode)
        }
        return customerModel
    }
}
