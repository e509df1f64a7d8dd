/*
 * Callback that, for a chosen bottom-navigation tab and an optional Uri and Bundle, sends a
 * SelectBottomNavigationTabAndNavigate event through the fragment's NavigationViewModel. It
 * returns true on every call, whatever later happens to the event.
 */
package com.renlelio.android.core.base.fragment

import callback.BooleanStringStringCallback
import android.net.Uri
import android.os.Bundle
import app.account2.NavigationViewModel
import com.renlelio.android.core.models.enums.BottomNavTabType

class TabSelectionHandler(
    val fragment: BaseFragment
) : BooleanStringStringCallback {

    override fun invoke(tabType: BottomNavTabType, uri: Uri?, bundle: Bundle?): Boolean {
        with(fragment.navigationViewModel) {
            events.send(
                NavigationViewModel.Event.SelectBottomNavigationTabAndNavigate(
                    uri = uri,
                    tabType = tabType,
                    bundle = bundle
                )
            )
        }
        return true
    }
}
