package account.callbacks

import app.presenter.base.BaseViewPresenter
import com.renlelio.android.account.address_book.AddressBookCallbackFunction
import com.renlelio.android.account.address_book.AddressBookFunction1
import com.renlelio.android.account.address_form.AddressSuggestionDispatcher
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel

/**
 * Forwards every AccountView call to the attached view through withView, wrapping its arguments in
 * a function object.
 */
class AccountViewPresenter : BaseViewPresenter<AccountView>(), AccountView {
    override fun setProgressVisible(visible: Boolean) = withView(BooleanViewFunction1(visible))

    override fun showTab(
        toasterMessage: String,
        type: AccountTabType?,
    ) = withView(ParamActionFunction(0, toasterMessage, type))

    /**
     * Kind numbers must match the branch in the shared function class. Kind 0 here calls
     * navigateToTab on the view.
     */
    override fun navigateToTab(type: AccountTabType?) = withView(MultiActionFunction(type, 0))

    override fun showAddressDetails(
        isDeleted: Boolean,
        type: AccountTabType?,
        addressModel: AddressModel?,
    ) = withView(AddressViewFunction1(isDeleted, type, addressModel))

    override fun openAddressBook() = withView(AddressBookCallbackFunction(1))

    override fun showPendingMembership() = withView(ViewCallbackFunction(kind = 0))

    override fun refreshMembership() = withView(AddressBookFunction1(1))

    override fun showContactAddress(contactAddress: AddressModel) = withView(AddressSuggestionDispatcher(contactAddress, 1))

    /**
     * ViewActionFunction kind 0 calls showJoinScreen. Its other kinds target other views.
     */
    override fun showJoinScreen() = withView(ViewActionFunction(kind = 0))

    override fun showTabMessage(
        toasterMessage: String,
        showAlways: Boolean,
        type: AccountTabType?,
    ) = withView(ToasterActionFunction(toasterMessage, showAlways, type))

    override fun showEmptyState() = withView(ViewActionFunction1(0))
}
