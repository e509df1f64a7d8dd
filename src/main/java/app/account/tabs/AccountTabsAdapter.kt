/*
 * Supplies the pages of a ViewPager2 tab host, one fragment for each entry in accountTabTypeList,
 * in list order. FragmentStateAdapter asks getItemCount for the page count and calls
 * createFragment when a page first needs a fragment. Each fragment gets its start-up values as an
 * arguments bundle built from a generated Args class, and the account and rewards pages share
 * menuData. The secondary constructor reads the StateFlow's value once, so later emissions never
 * change needsLogin.
 */
package app.account.tabs

import androidx.fragment.app.Fragment
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.account_mvvm.presentation.AccountFragmentArgs
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragmentArgs
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.account_mvvm.presentation.RewardsFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.more.MenuData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.coroutines.flow.StateFlow

class AccountTabsAdapter(
    fragment: Fragment,
    val accountTabTypeList: List<AccountTabType>,
    val needsLogin: Boolean,
    val menuData: MenuData
) :
    FragmentStateAdapter(fragment) {

    /** The tab host's form: [nativeReward] holds true while the customer is signed out. */
    constructor(
        parentFragment: Fragment,
        tabTypes: List<AccountTabType>,
        nativeReward: StateFlow<Boolean>,
        menuData: MenuData,
    ) : this(parentFragment, tabTypes, nativeReward.value, menuData)

    val tabTypes: List<AccountTabType> get() = accountTabTypeList

    /**
     * The page count follows the list size, so an empty list gives a host with no pages.
     */
    override fun getItemCount() = accountTabTypeList.size

    /**
     * position comes from FragmentStateAdapter and must lie in 0 until itemCount. Because this
     * when is an expression, it must cover every tab type, so a new AccountTabType value needs a
     * branch here.
     */
    override fun createFragment(position: Int): Fragment =
        when (val tabType = accountTabTypeList[position]) {
            AccountTabType.ACCOUNT -> {
                // needsLogin reaches only the account page. For example, it is true when the
                // adapter is built from a flow that holds true while the customer is signed out.
                val args = AccountFragmentArgs(menuData, needsLogin)
                AccountFragment().apply { arguments = args.toBundle() }
            }

            AccountTabType.REWARDS -> {
                val args = RewardsFragmentArgs(menuData)
                RewardsFragment().apply { arguments = args.toBundle() }
            }

            AccountTabType.MY_JL_CARD -> {
                MyJLCardFragment().apply {
                    // The card page takes fixed settings instead of menuData: no partner discount,
                    // a horizontal card, options shown, and its own app bar hidden.
                    arguments = MyJLCardFragmentArgs(
                        isPartnerDiscount = false,
                        showHorizontalCard = true,
                        showOptions = true,
                        fragmentConfiguration = FragmentConfiguration(hideAppBar = true)
                    ).toBundle()
                }
            }
        }
}
