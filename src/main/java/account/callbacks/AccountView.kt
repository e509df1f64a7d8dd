/*
 * Declares the screen callbacks an account presenter drives: progress and loading, tab display and
 * navigation, address and membership screens, and messages tied to a tab.
 */
package account.callbacks

import app.mvp.MvpView
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel

interface AccountView : MvpView {
    fun setProgressVisible(visible: Boolean)
    fun hideLoading()
    fun showTab(title : String, tabType: AccountTabType?)
    fun showEmptyState()
    fun navigateToTab(tabType: AccountTabType?)
    /**
     * Both the tab type and the address may be null, so implementations must handle either being
     * absent.
     */
    fun showAddressDetails(isContact: Boolean, screenName: AccountTabType?, addressModel: AddressModel?)
    fun showPendingDialog()
    fun showPendingMembership()
    fun refreshMembership()
    fun showContactAddress(address: AddressModel)
    fun showJoinScreen()
    fun showTabMessage(s: String, isError: Boolean, type: AccountTabType?)
}
