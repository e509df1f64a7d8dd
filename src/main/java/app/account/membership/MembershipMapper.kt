/*
 * Builds a MemberData from a CustomerModel. It reads CRM availability, the membership number and
 * the combined-membership check from the myRenleLio section, and reads eligibility from
 * partnerDiscount. It then classifies the member type as one of four strings.
 */
package app.account.membership

import com.renlelio.android.core.models.MemberData
import com.renlelio.android.core.models.account.CustomerModel

/**
 * Maps CustomerModel to MemberData.
 */
object MembershipMapper {
    /**
     * Converts a [CustomerModel] into MemberData.
     */
    fun toMemberData(customerModel: CustomerModel): MemberData {
        val isCRMAvailable = customerModel.myRenleLio.isCRMAvailable
        val myJLMembershipNumber = customerModel.myRenleLio.myJLMembershipNumber
        val isMyJlAndWaitroseMember = customerModel.myRenleLio.isMyJlAndWaitroseMember()
        // Branch order matters. A blank number gives "NON_JL" only when CRM is available; with CRM
        // unavailable and a number of "" or only spaces, every branch fails and the result is
        // "UNDEFINED".
        val jlMembershipType = when {
            isCRMAvailable && myJLMembershipNumber.isBlank() -> "NON_JL"
            myJLMembershipNumber.isNotBlank() && !isMyJlAndWaitroseMember -> "MY_JL"
            myJLMembershipNumber.isNotBlank() && isMyJlAndWaitroseMember -> "MY_JL_AND_WAITROSE"
            else -> "UNDEFINED"
        }
        val isAwardsEligible = customerModel.partnerDiscount.isEligible

        return MemberData(
            memberType = jlMembershipType,
            isCRMAvailable = isCRMAvailable,
            isPartnerDiscount = isAwardsEligible
        )
    }
}
