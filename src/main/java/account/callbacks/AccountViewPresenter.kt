/*
 * Routes each AccountView call to the attached view through withView. Most calls pass a lambda
 * that repeats the call on the view. Others pass a function object that captures the arguments now
 * and applies them to the view later. ViewCallbackFunction and ToasterActionFunction are among
 * those function objects.
 */
package account.callbacks

import app.presenter.base.BaseViewPresenter
import com.renlelio.android.account.address_book.AddressBookCallbackFunction
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel

class AccountViewPresenter : BaseViewPresenter<AccountView>(), AccountView {
    override fun setProgressVisible(visible: Boolean) = withView(BooleanViewFunction1(visible))

    override fun hideLoading() = withView { it.hideLoading() }

    override fun showTab(
        toasterMessage: String,
        type: AccountTabType?,
    ) = withView { it.showTab(toasterMessage, type) }

    override fun navigateToTab(type: AccountTabType?) = withView { it.navigateToTab(type) }

    override fun showAddressDetails(
        isDeleted: Boolean,
        type: AccountTabType?,
        addressModel: AddressModel?,
    ) = withView(AddressViewFunction1(isDeleted, type, addressModel))

    override fun showPendingDialog() = withView(AddressBookCallbackFunction(1))

    /**
     * ViewCallbackFunction with kind 0 casts its argument to AccountView and calls
     * showPendingMembership on it.
     */
    override fun showPendingMembership() = withView(ViewCallbackFunction(kind = 0))

    override fun refreshMembership() = withView { it.refreshMembership() }

    override fun showContactAddress(contactAddress: AddressModel) = withView { it.showContactAddress(contactAddress) }

    override fun showJoinScreen() = withView { it.showJoinScreen() }

    /**
     * ToasterActionFunction keeps all three arguments and passes them to showTabMessage unchanged.
     */
    override fun showTabMessage(
        toasterMessage: String,
        showAlways: Boolean,
        type: AccountTabType?,
    ) = withView(ToasterActionFunction(toasterMessage, showAlways, type))

    override fun showEmptyState() = withView { it.showEmptyState() }
}
