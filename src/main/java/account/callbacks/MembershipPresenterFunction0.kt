/*
 * Defers a fetchPersonalDetails call on the stored presenter, passing the captured flag when
 * invoked and returning Unit.
 */
package account.callbacks

import com.renlelio.android.account.membership.MembershipPresenter

class MembershipPresenterFunction0(val presenter: MembershipPresenter, val arg: Boolean) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.fetchPersonalDetails(arg)
        return Unit
    }
}
