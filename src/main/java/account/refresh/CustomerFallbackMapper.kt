/*
 * Turns a Throwable into a CustomerModel built from the stored account e-mail and the member card
 * store. It does this only when the device is offline or the error is an ApiException network
 * error, and rethrows any other error.
 */
package account.refresh

import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.core.models.account.MyRenleLioModel
import com.renlelio.android.core.models.account.PartnerDiscountModel
import com.renlelio.android.core.network.ApiException
import io.reactivex.rxjava3.functions.Function

internal class CustomerFallbackMapper(
    private val owner: AccountServices
) : Function<Throwable, CustomerModel> {

    override fun apply(e: Throwable): CustomerModel {
        // Builds the customer from locally stored data when offline or on a network error
        val useFallback = !owner.networkManager.isOnline() || e is ApiException && e.isNetworkError()
        // Other failures propagate unchanged to the caller.
        if (!useFallback) throw e
        val email = owner.accountManager.preferences.accountEmail
        with(owner.membershipRepository) {
            val discountData = PartnerDiscountModel(getPartnerDiscountBarcode(), isPartnerDiscount())
            // The second field is left empty and the fourth is false; CRM availability defaults to
            // false when there is no member data.
            val myRenleLioModel = MyRenleLioModel(
                getMembershipId(),
                "",
                getBarcode(),
                false,
                getAccountType(),
                getMemberData()?.isCRMAvailable ?: false,
                isPendingStatus()
            )
            // Fields not kept locally become empty strings and an empty list.
            return CustomerModel(
                "", email, "", discountData, emptyList(), myRenleLioModel
            )
        }
    }
}
