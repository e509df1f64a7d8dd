/*
 * Writes a fetched customer's membership data into local stores as a side effect of an Rx map step
 * that yields Unit. The stores and the mapper are all reached through the use case passed in. The
 * partner discount, the contact name and email, and the pending status are written on every call.
 * The member card is saved only when CRM data is available.
 */
package app.membership

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.functions.Function

internal class MembershipSyncMapper(private val useCase: MembershipSyncUseCase) :
    Function<CustomerModel, Unit> {
    override fun apply(customerModel: CustomerModel) {
        val partnerDiscountModel = customerModel.partnerDiscount
        useCase.membershipRepository.setPartnerDiscount(partnerDiscountModel.isEligible)
        val partnerDiscountBarcode = partnerDiscountModel.number
        useCase.membershipRepository
            .setPartnerDiscountBarcode(partnerDiscountBarcode)
        // Only the first address flagged as contact is used. For example, with addresses [billing,
        // contact], the second one supplies the name. With no contact address, the stored name is
        // left as it was.
        val addressModel: AddressModel? =
            customerModel.addresses
                .firstOrNull { obj: AddressModel -> obj.isContact }
        if (addressModel != null) {
            useCase.accountManager.updateName(
                addressModel.title, addressModel.firstName, addressModel.lastName
            )
        }
        useCase.accountManager.storeAccountEmail(customerModel.email)
        val myRenleLioModel = customerModel.myRenleLio
        useCase.membershipRepository
            .setPendingStatus(myRenleLioModel.isPendingStatus)
        // When CRM is unavailable, no member card is saved.
        if (myRenleLioModel.isCRMAvailable) {
            val myJLMembershipNumber = myRenleLioModel.myJLMembershipNumber
            val myJLBarcode = myRenleLioModel.myJLBarcode
            // The account type is passed as the third argument to saveMemberCard.
            val myJLToken = myRenleLioModel.accountType
            val membershipCardData =
                useCase.memberDataMapper.toMemberData(customerModel)
            useCase.membershipRepository.saveMemberCard(
                myJLMembershipNumber, myJLBarcode, myJLToken, membershipCardData
            )
        }
    }
}
