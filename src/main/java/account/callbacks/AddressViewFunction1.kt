/*
 * Wraps a deferred showAddressDetails call: the three constructor values are captured, and
 * invoking with an AccountView forwards them and returns Unit.
 */
package account.callbacks

import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel

class AddressViewFunction1(val arg0: Boolean, arg1: AccountTabType?, arg2: AddressModel?) : Function1<Any?, Any?> {
    val arg1 = arg1
    val arg2 = arg2
    override fun invoke(p1: Any?): Any? {
        (p1 as AccountView).showAddressDetails(arg0, arg1, arg2)
        return Unit
    }
}
