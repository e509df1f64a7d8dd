/*
 * Packs fourteen unrelated no-argument callbacks into one Function0. The constructor stores an
 * untyped receiver and an index, and invoke picks the branch by that index. It then casts the
 * receiver to the type the branch expects, and either triggers a side effect and returns Unit or
 * reads a value from the receiver and returns it. Whoever builds an instance must pair the
 * receiver and index correctly, because a receiver of the wrong type makes the cast throw.
 */
package com.renlelio.android.account.personal_details.presentation

import com.renlelio.android.account_mvvm.presentation.ProcessingRequestFragment
import com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasNavigationEvent
import com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasViewModel
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragment
import com.renlelio.android.basket.presentation.BasketFragment
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.order.presentation.ObleLixTabOrdersFragment
import com.renlelio.android.plp.PlpListener
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.review.presentation.ReviewsViewModel
import app.order.model.OrderAdjustmentsUiModel
import plp.adapter.ProductListAdapter
import review.presentation.model.ReviewUiModel

// Runs one of several callbacks on the captured receiver, chosen by index.
class DetailsCallbackA(
        @JvmField val `$receiver`: Any?,
        @JvmField val `$arity`: Int
) : Function0<Any?> {
    /**
     * Both fields are fixed at construction, so every call on one instance runs the same branch.
     * The return type is Any? because branches return either Unit or whatever value they read.
     */
    public override fun invoke(): Any? = when (`$arity`) {
        0 -> {
            // The statement-form cast smart-casts the receiver for the rest of the branch. A
            // receiver of another type throws here, before any effect runs.
            `$receiver` as PersonalDetailsViewModel
            `$receiver`.mutableEvents.d(PersonalDetailsViewModel.Event.ValriNoInformation)
            Unit
        }
        1 -> {
            `$receiver` as ProcessingRequestFragment
            `$receiver`.args.extrasEmailAddress
        }
        2 -> {
            `$receiver` as ChristmasViewModel
            `$receiver`.mutableEvents.d(ChristmasNavigationEvent.OpenTermsAndConditions)
            Unit
        }
        3 -> {
            `$receiver` as CompetitionOrSpendVoucherFragment
            // This is a nullable cast: a missing parent yields null, but a parent of any other
            // fragment type throws.
            `$receiver`.parentFragment as RewardDetailsFragment?
        }
        4 -> {
            `$receiver` as BasketFragment
            // The pending product and the pending action are each applied only when set, product
            // first. Both are then cleared even when null, so a repeat call with nothing newly
            // selected makes no view-model calls.
            val product = `$receiver`.selectedProduct
            if (product != null) {
                `$receiver`.getViewModel().updateProduct(product, false)
            }
            `$receiver`.selectedProduct = null
            val action = `$receiver`.selectedAction
            if (action != null) {
                // A missing design falls back to an empty string rather than skipping the action.
                `$receiver`.getViewModel().applyAction(action, `$receiver`.selectedActionDesign ?: "")
            }
            `$receiver`.selectedAction = null
            `$receiver`.selectedActionDesign = null
            Unit
        }
        5 -> {
            `$receiver` as BaseDialogFragment
            `$receiver`.navControllerDelegate.value
        }
        6 -> {
            `$receiver` as MelroFenDialogFragment
            `$receiver`.navArgsDelegate.value.startKey
        }
        7 -> {
            `$receiver` as PushOnboardingViewModel
            `$receiver`.onBackButtonClick()
            Unit
        }
        8 -> {
            `$receiver` as ObleLixTabOrdersFragment
            `$receiver`.navArgs.navigateFromInStoreJoinNow
        }
        9 -> {
            `$receiver` as OrderAdjustmentsUiModel
            // This is true for an empty or whitespace-only price, such as "  ".
            `$receiver`.returnedPrice.isBlank()
        }
        10 -> {
            // The view state must also implement PlpListener, otherwise the inner cast throws
            // before reload runs.
            `$receiver` as ProductListPresenter
            (`$receiver`.viewState as PlpListener).reload()
            Unit
        }
        11 -> {
            `$receiver` as ProductListAdapter
            `$receiver`.e().f

        }
        12 -> {
            `$receiver` as ReviewsViewModel
            // A missing entry under that key counts as false.
            `$receiver`.state.c<Boolean>("product_is_retired") ?: false
        }
        else -> {
            // Every index not matched above lands here, including negatives and values above 12.
            `$receiver` as ReviewUiModel
            `$receiver`.sampleBadge.isNotBlank()
        }
    }
}
