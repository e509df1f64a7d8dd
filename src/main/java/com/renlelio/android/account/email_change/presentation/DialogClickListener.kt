/*
 * Routes a dialog button press to an action on one of several screens: kind picks the branch and
 * target is cast to that branch's screen type, so a mismatched pair throws ClassCastException. The
 * pressed button (which) is ignored, so every button given this listener runs the same action.
 */
package com.renlelio.android.account.email_change.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.account.membership.MembershipPresenter
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragment
import app.account2.NavigationViewModel

// kind selects which screen's dialog action runs on target.
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as EmailChangeFragment
                // onClick cannot suspend, so the event uses tryEmit, and the navigation steps run
                // after signOut returns, whatever it returns.
                fragment.tokenManager.signOut().let {
                    fragment.navigationViewModel.events.tryEmit(
                        NavigationViewModel.NavigationEvent.SelectBottomNavigationTab()
                    )
                    fragment.navigationViewModel.startAuthorize()
                }
            }
            1 -> {
                val fragment = target as MembershipFragment
                (fragment.presenter as MembershipPresenter).cancelMembership()
            }
            2 -> {
                val activity = target as CheckoutActivity
                activity.setLoading(false)
                activity.appAnalytics.trackCheckoutResult(AppAnalytics.CheckoutResult.Cancelled)
                // The result is set before finish so the caller receives RESULT_OK even though
                // checkout was cancelled.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
            else -> {
                val fragment = target as ValriNoSubscriptionFragment
                fragment.submitInterests()
            }
        }
    }
}
