/*
 * Records on the device whether CRM is available, starts a separate digital-preference check, then
 * emits the member data held by the membership repository. The returned Single does not wait for
 * that check.
 */
package account.refresh

import com.renlelio.android.core.models.MemberData
import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

/**
 * Stores the customer's CRM availability in the shared preferences and emits the current
 * [MemberData] from the membership repository.
 */
class CrmAvailabilitySaver(val owner: AccountMenuDependencies) :
    Function<CustomerModel, Single<MemberData>> {

    override fun apply(customer: CustomerModel): Single<MemberData> {
        val preferencesHolder = owner.saveMyRewardsPreferencesStatusUseCase
        val myRenleLioModel = customer.myRenleLio
        val crmAvailable = myRenleLioModel.isCRMAvailable
        val editor = preferencesHolder.accountPreferencesManager.sharedPreferences.edit()
        editor.putBoolean("isCrmAvailable", crmAvailable)
        editor.apply()
        // The callable's Boolean feeds DigitalPreferenceMapper. The chain is subscribed with its
        // Disposable dropped, so its outcome never reaches the returned Single.
        val crmPreferenceChanged = SingleFromCallable(CrmPreferenceChangedCallable(preferencesHolder, myRenleLioModel))
        // The resulting Completable is subscribed here.
        SingleFlatMapCompletable(crmPreferenceChanged, DigitalPreferenceMapper(preferencesHolder, myRenleLioModel)).subscribe()
        // A missing member record throws from apply itself rather than being emitted as an error
        // Single.
        val memberData = owner.membershipRepository.getMemberData()
            ?: throw Exception("memberData was null")
        return Single.just(memberData)
    }
}
