package app.text

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.stub.ViewTypes
import com.renlelio.android.account.R

/**
 * The account hub's cards, shown in a grid: each one opens a page of the signed-in customer's
 * details.
 */
sealed class AccountMenuItem(@StringRes val title: Int, @DrawableRes val iconRes: Int) : ViewTypes(false) {
    override val type: String get() = "ACCOUNT_CARD"
    override val adapterItemId: String get() = title.toString()

    data object ContactDetails : AccountMenuItem(R.string.personal_details_title_contact_details, R.drawable.ic_tab_account)
    data object AddressBook : AccountMenuItem(R.string.address_book, R.drawable.ic_tab_account)
    data object PaymentDetails : AccountMenuItem(R.string.payment_details_title, R.drawable.ic_standard_card)
    data object ManageAccount : AccountMenuItem(R.string.manage_account_title, R.drawable.ic_tab_account)
}
