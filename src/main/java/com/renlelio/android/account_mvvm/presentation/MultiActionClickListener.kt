package com.renlelio.android.account_mvvm.presentation

import android.view.View
import app.ui.compose2.hide
import app.ui.compose2.show
import app.util2.pathWithQuery
import com.renlelio.android.account.analytics.CardTracker
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.base.fragment.BaseFragment

/**
 * Click listener shared by several call sites. [kind] selects the action run on [target].
 */
class MultiActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The kind must match the target's type: 0 needs a MyJLCardFragment, 1 a BaseActivity, and
        // any other value a no-argument function whose result is dropped. A mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // Learn more: track the page, then open the info sheet for the card.
                val fragment = target as MyJLCardFragment
                fragment.getViewModel().pageTracking.openSlideSheetLearnMore(
                    CardTracker.LearnMoreOpenPage.JOHN_LEWIS_PEBBLE_NON_MEMBER
                )
                fragment.showInfoSheet(
                    url = fragment.appPreferencesManager.cardDataSource.externalLinks().pathWithQuery(),
                    title = fragment.getString(R.string.verbJlGbFreeRenleLioAccountCard)
                )
            }

            1 -> {
                // Retry: hide the error views, show the loading view and rerun the pending action.
                val activity = target as BaseActivity
                activity.tvError.hide()
                activity.tvErrorInfo.hide()
                activity.ivErrorImage.hide()
                activity.loadingTry.show()
                val retryAction = activity.retryAction
                // With no pending action or no BaseFragment on screen, nothing reruns and the
                // loading view stays shown.
                if (retryAction != null && activity.currentFragment is BaseFragment) {
                    (activity.currentFragment as? BaseFragment)?.onRetry(retryAction)
                }
            }

            else -> (target as Function0<*>).invoke()
        }
    }
}
