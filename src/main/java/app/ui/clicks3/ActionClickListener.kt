/*
 * Sends a click to one of three targets, chosen by actionType. Value 0 clears a SearchField and
 * resets it, 1 posts a membership-card event, and any other value opens search on a HomeFragment.
 * target is cast to whatever type its branch expects, so a mismatched pair throws
 * ClassCastException on the click.
 */
package app.ui.clicks3

import android.view.View
import app.account2.NavigationViewModel
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.home.HomeFragment

class ActionClickListener(
    private val target: Any,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> (target as SearchField).run {
                // If editText is null, the text is not cleared and resetState is not called.
                editText?.let {
                    it.text?.clear()
                    resetState()
                }
            }

            1 -> (target as MyJLCardFragment).run {
                viewModel.events.postValue(
                    NavigationViewModel.NavigationEvent.ShowMembershipCard(
                        isMyAccount = false, fromNavigation = false, fromAccountOverview = true
                    )
                )
            }

            else -> (target as HomeFragment).openSearch()
        }
    }
}
