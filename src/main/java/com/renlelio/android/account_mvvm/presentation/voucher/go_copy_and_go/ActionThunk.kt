/*
 * Dispatches a numbered set of callbacks for several screens and view models, following the same
 * cast-then-act pattern as the adapter. Cases 0 to 11 are matched explicitly, and any other number
 * calls proceed on a SplashViewModel and returns its result. Some cases read navigation arguments
 * or saved state, while others trigger reloads, navigation, tracking or dialog state. Case 9
 * stores a ViewModelAction bound to the same view model and number 10 inside the dialog state, to
 * be run later by whoever handles that state.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import actions.ViewModelAction
import androidx.lifecycle.SavedStateHandle
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.renlelio.android.order.presentation.ObleLixTabHostFragment
import com.renlelio.android.order.presentation.OrderSummaryArgs
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogFragment
import com.renlelio.android.splash.SplashViewModel
import models.TextModel
import navigation.ArgumentsHolder
import navigation.FragmentNavigator
import navigation.findFragmentListener

// Bundles several small callbacks of different screens; [action] selects which one runs on [target].
class ActionThunk(
    private val target: Any?,
    private val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val fragment = target as GoOrCopyAndGoVoucherFragment
                fragment.voucherViewModel.updateAlerts(false, false)
                return Unit
            }
            1 -> {
                val holder = target as ArgumentsHolder
                // The !! operator throws NullPointerException when arguments are null, so this
                // returns either a non-null value or an exception.
                return holder.arguments!!
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onUnsubscribeFromValriNoClicked = target as (Int, Int, Int) -> Unit
                onUnsubscribeFromValriNoClicked.invoke(2132017362, 2132019169, 2132019170)
                return Unit
            }
            3 -> {
                val fragment = target as ValriNoSubscriptionFragment
                return fragment.navArgs.entryPoint
            }
            4 -> {
                val fragment = target as NotifyWhenAvailableBottomSheetDialogFragment
                return fragment.notifyWhenAvailableNavArgs.isOnPreorderLaunch
            }
            5 -> {
                val fragment = target as ObleLixTabHostFragment
                // Page index 0 maps to "online" and any other index, for example 1, maps to
                // "instore".
                val orderType = if (fragment.binding.viewPager.currentItem == 0) "online" else "instore"
                // Uses the same destination id as the receipt case in ActionAdapter, but the order
                // type follows the tab that is showing.
                FragmentNavigator.navigate(fragment, 2131361925, OrderSummaryArgs(2, orderType).toBundle())
                return Unit
            }
            6 -> {
                val model = target as TextModel
                // True only when the text has at least one non-whitespace character; "  " gives
                // false.
                return !model.text.isBlank()
            }
            7 -> {
                val fragment = target as PDPFragment
                fragment.productViewModel.reload()
                return Unit
            }
            8 -> {
                val fragment = target as PlpFragment
                fragment.viewModel.refreshHandler.refresh(true)
                return Unit
            }
            9 -> {
                val viewModel = target as PreferenceSettingsViewModel
                viewModel.analytics.tracker.trackEvents(arrayOf("customPreferenceSettingYes"))
                // Tracking is sent before the dialog state changes, so the event is recorded even
                // if showing the dialog fails.
                viewModel.dialogState.value =
                    PreferenceSettingsViewModel.DialogState.Shown(ViewModelAction(viewModel, 10))
                return Unit
            }
            10 -> {
                val fragment = target as ProductSectionDetailDialogFragment
                // This is a no-op when no listener is found.
                findFragmentListener(fragment)?.onCloseClicked()
                return Unit
            }
            11 -> {
                val state = target as SavedStateHandle
                // A missing or null "product_id" yields "", so this case never returns null.
                return state.get<String>("product_id") ?: ""
            }
            else -> return (target as SplashViewModel).proceed()
        }
    }
}
