/*
 * Gathers many zero-argument actions keyed by kind, from building the payment-card list adapter to
 * resetting view states, lookups and a basket-hide animation. Each branch casts the target to its
 * expected type. Some return a value (an adapter, a nav controller, an order id, a section, a
 * Boolean, current items) and the rest return Unit.
 */
package com.renlelio.android.account.payment_details

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.VibrationEffect
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController

import com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel
import com.renlelio.android.analytic.AppAnalyticsImpl
import com.renlelio.android.analytic.`AppAnalyticsImpl$firebaseApplicationLifecycleObserver$2$1`
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.order.presentation.ObleLixTabOrdersFragment
import com.renlelio.android.order.presentation.VATReceiptFragment
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel
import com.renlelio.android.ui.views.BasketAnimationView

import app.ui.input.BasketHideAnimatorListener
import delegation.DelegationAdapter
import listadapters.DelegatesListAdapter
import navigation.openDestination
import paymentcards.PaymentCardDelegate
import paymentcards.PaymentDetailsFooterDelegate
import reviewlist.ReviewsAdapter
import review.presentation.model.ReviewUiModel

class ShowViewRunnable(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as PaymentDetailsFragment
            // Menu clicks on a card go to a handler built from the fragment's view model.
            val onOpenMenuItemClick = `PaymentDetailsFragment$paymentDetailsAdapter$2$1`(fragment.viewModel)
            val adapter: DelegationAdapter = DelegatesListAdapter(0)
            val manager = adapter.delegatesManager
            // Two delegates are added: one draws each card with the menu handler, the other draws
            // the footer.
            manager.addDelegate(PaymentCardDelegate(onOpenMenuItemClick))
            manager.addDelegate(PaymentDetailsFooterDelegate())
            adapter
        }
        1 -> {
            (target as PersonalDetailsViewModel).viewState.value = PersonalDetailsViewModel.ViewState.Idle
            Unit
        }
        2 -> `AppAnalyticsImpl$firebaseApplicationLifecycleObserver$2$1`(target as AppAnalyticsImpl)
        3 -> (target as BaseDialogFragment).findNavController()
        4 -> {
            (target as TeldaRiaViewModel).onDismiss()
            Unit
        }
        5 -> {
            (target as PushOnboardingViewModel).isPermissionRequested.value = true
            Unit
        }
        6 -> {
            openDestination((target as ObleLixTabOrdersFragment).requireNavigator(), false, 4)
            Unit
        }
        7 -> (target as VATReceiptFragment).args.orderId
        8 -> {
            // Yields null when no ProductSection value equals the section string.
            val valueString = (target as ProductSectionDetailViewModel).params.section
            // Scans from the last entry backwards and takes the first match
            ProductSection.entries.toTypedArray().lastOrNull { it.value == valueString }
        }
        9 -> {
            (target as MutableState<Boolean>).value = false
            Unit
        }
        // True only when the review has a non-null reply.
        10 -> (target as ReviewUiModel).reply != null
        11 -> (target as ReviewsAdapter).currentItems()
        else -> {
            val view = target as BasketAnimationView
            // An earlier running set is cancelled first so it does not keep driving the view
            // alongside the new one.
            view.animatorSet?.cancel()
            // The position is captured before any animator moves the view and is handed to the
            // listener.
            val y = view.y
            val set = AnimatorSet()
            // Moves the view down by a quarter of its height, e.g. 50 px for a 200 px tall view.
            val translateAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height / 4.0f)
            translateAnimator.duration = 300L
            translateAnimator.startDelay = 500L
            // Both scale animators return the view to its normal size of 1.0.
            val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f)
            scaleXAnimator.duration = 250L
            scaleXAnimator.interpolator = AccelerateInterpolator()
            val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
            scaleYAnimator.duration = 250L
            scaleYAnimator.interpolator = AccelerateInterpolator()
            val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f)
            alphaAnimator.duration = 300L
            alphaAnimator.startDelay = 500L
            alphaAnimator.interpolator = DecelerateInterpolator()
            // Timing: both scales run from 0 to 250 ms; translate and fade start after them plus
            // their 500 ms delay, so they run from 750 to 1050 ms.
            set.play(scaleXAnimator).with(scaleYAnimator).before(translateAnimator).before(alphaAnimator)
            set.addListener(BasketHideAnimatorListener(view, y))
            set.start()
            // The new set is stored so a later call can cancel it.
            view.animatorSet = set
            // A 30 ms buzz at the default amplitude (-1) accompanies the hide.
            view.vibrator.vibrate(VibrationEffect.createOneShot(30L, -1))
            Unit
        }
    }
}
