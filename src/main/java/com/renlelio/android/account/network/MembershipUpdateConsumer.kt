/*
 * Runs as a side effect of each successful personal-details fetch. It copies partner discount,
 * contact name, email, pending status and, when allowed, the member card from the parsed customer
 * into the owning service's stores.
 */
package com.renlelio.android.account.network

import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

class MembershipUpdateConsumer <T : Any>(private val service: AccountNetworkService): Consumer<T> {

    override fun accept(result: T) {
        // The cast throws ClassCastException for any other result type, whatever T is declared as,
        // and smart-casts result for the errorInfo read below.
        val personalDetails = result as CustomerPersonalDetailsResponse
        val customerModel = personalDetails.customerModel
        val partnerDiscount = customerModel.partnerDiscount

        service.run {
            membershipRepository.setPartnerDiscount(partnerDiscount.isEligible)
            membershipRepository.setPartnerDiscountBarcode(partnerDiscount.number)

            // Only the first address flagged isContact is used. With none, the name is not
            // updated, but the email is still stored.
            val contactAddress = customerModel.addresses.firstOrNull { it.isContact }
            accountManager.run {
                contactAddress?.let {
                    accountManager.updateName(it.title, it.firstName, it.lastName)
                }
                storeAccountEmail(customerModel.email)
            }
            customerModel.myRenleLio.run {
                membershipRepository.setPendingStatus(isPendingStatus)
                // The card is saved only when the response carried no error message and CRM is
                // available.
                if (result.errorInfo.errorMessage.isNullOrBlank() && isCRMAvailable) {
                    membershipRepository.saveMemberCard(myJLMembershipNumber, myJLBarcode, accountType,
                        memberDataMapper.toMemberData(result.customerModel))
                }
            }
        }
    }


}
