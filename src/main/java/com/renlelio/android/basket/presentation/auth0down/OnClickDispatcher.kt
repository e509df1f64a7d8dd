/*
 * Handles one view click for the target it was built with, choosing the action by the integer
 * type. This lets one listener class serve a dialog, a department list, a picker, a switch and a
 * promo.
 */
package com.renlelio.android.basket.presentation.auth0down

import android.view.View
import com.renlelio.android.category.presentation.departments.DepartmentsFragment
import com.renlelio.android.category.presentation.departments.DepartmentsViewModel
import com.renlelio.android.ui.views.JLSwitch
import com.renlelio.android.ui.views.in_store.promo.PromoInStore
import elmelia.ElmeLiaPickerFragment

class OnClickDispatcher(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            type == 1 -> (target as DepartmentsFragment).viewModel.actions.send(DepartmentsViewModel.Action.Open(null))
            type == 0 -> (target as Auth0DownDialogFragment).dismiss()
            type == 2 -> (target as ElmeLiaPickerFragment<*, *, *>).onBackPressed()
            type == 3 -> (target as JLSwitch).switchCompat.performClick()
            else -> {
                // Any type other than 0 to 3 ends up here, so the target must then be a
                // PromoInStore, or the cast throws ClassCastException.
                val promoInStore = target as PromoInStore
                promoInStore.onPromoClick(promoInStore.promo)
            }
        }
    }
}
