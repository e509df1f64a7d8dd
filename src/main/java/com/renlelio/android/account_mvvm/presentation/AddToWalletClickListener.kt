/*
 * Routes a click by an integer kind: kind 0 treats the target as MyJLCardFragment and passes the
 * host activity to its view model's add-to-wallet handler, while any other kind casts the target
 * to HomeFragment and opens search. A target of the wrong class throws ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation

import android.view.View
import com.renlelio.android.home.HomeFragment
import ui.fragment.BaseVmFragment

class AddToWalletClickListener(val target: BaseVmFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = (target as MyJLCardFragment)
                fragment.getViewModel().onAddToWalletClicked(fragment.requireActivity())
                return
            }
            else -> {
                var target = target
                val fragment = target as HomeFragment
                HomeFragment.openSearch(fragment)
            }
        }
        return
    }
}
