package account.refresh

import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Triggers the MyJL status use case and passes the [CustomerModel] on unchanged as a [Single].
 */
class CustomerModelSingleMapper(val owner: AccountMenuDependencies) :
    Function<CustomerModel, Single<CustomerModel>> {

    /**
     * sync() runs before the Single is built. If it throws, apply throws and the customer is never
     * emitted.
     */
    override fun apply(customer: CustomerModel): Single<CustomerModel> {
        owner.sendMyJLStatusUseCase.syncMembershipState()
        return Single.just(customer)
    }
}
