/*
 * Works as a single function object that picks one of thirteen bodies by the integer index and
 * runs it against the captured receiver. Each body first casts the receiver to the type its index
 * expects, so a receiver of another type, or null, makes the cast throw instead of returning. The
 * results differ per index: a Double, a Boolean, a configuration copy, a navigation controller or
 * Unit, so each caller must know what its index yields. Any index without its own branch, such as
 * 12 or -1, falls to the last branch and is treated as a trade-in bottom sheet.
 */
package app.actions

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.navigation.fragment.findNavController
import com.renlelio.android.account.email_change.domain.EmailChangeValidationError
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherFragment
import com.renlelio.android.app_settings.presentation.icon.dialog.ChangeIconConfirmationDialogFragment
import com.renlelio.android.category.presentation.category.CategoriesFragment
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragment
import com.renlelio.android.home.HomeFragment
import com.renlelio.android.home.HomeViewModel
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragment
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingDialogFragment
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.trade_in.presentation.TradeInBottomSheetDialogFragment
import navigation.findNavigationHost
import app.order.model.OrderAdjustmentsUiModel
import app.util2.isTabletResource

/**
 * Runs the lambda body selected by [index] against its captured [receiver].
 */
class ActionRunner(
    @JvmField val receiver: Any?,
    @JvmField val index: Int
) : () -> Any? {
    /**
     * The return type is Any? because the branches produce unrelated types; Doubles and Booleans
     * come back boxed.
     */
    override fun invoke(): Any? {
        return when (index) {
            //OnboardingDialogFragment
            8 ->
                (receiver as OnboardingDialogFragment).run {
                    // A tablet context gives 0.5 and any other context gives 0.9.
                    if (requireContext().isTabletResource) 0.5 else 0.9
                }

            //NotifyWhenAvailableDialogFragment
            7 -> {
                (receiver as NotifyWhenAvailableDialogFragment).run {
                    // Returns the onPreorderLaunch field read from the delegate's current value.
                    navArgsDelegate.value.onPreorderLaunch
                }
            }

            //DataPrivacyFragment
            5 ->
                (receiver as DataPrivacyFragment).run {
                    // copy leaves fragmentConfiguration itself unchanged and returns a new value
                    // whose only change is hideCartButton set to false.
                    fragmentConfiguration.copy(
                        hideCartButton = false
                    )
                }

            //HomeFragment
            6 ->
                (receiver as HomeFragment).run {
                    val model = homeViewModel
                    // The signed-in check decides both which tracker fires and which navigation
                    // event is queued.
                    val isSignedIn = model.userSession.isSignedIn()
                    val events = model.viewEvents
                    // Signed-in users open their account, others are sent to sign in
                    if (isSignedIn) {
                        // trackingIdentifiers may be null, in which case null is passed as the
                        // tracking id.
                        val greetingTrackingId = model.trackingIdentifiers?.greetingTrackingId
                        val sender = model.signInGreetingTracker.sender
                        // The event must be set on the sender before send is called, or send would
                        // not carry these values.
                        sender.setEvent(1, greetingTrackingId, "account", "homepage: sign in greeting")
                        sender.send()
                        events.d(HomeViewModel.NavigationEvent.OpenAccount)
                    } else {
                        val signInTrackingId = model.trackingIdentifiers?.signInTrackingId
                        val sender = model.signInTracker.sender
                        sender.setEvent(1, signInTrackingId, "webview account", "homepage: sign in")
                        sender.send()
                        events.d(HomeViewModel.NavigationEvent.OpenSignIn)
                    }
                    // Unit is returned so this branch yields Unit whatever the event call returns.
                    Unit
                }

            //ChangeIconConfirmationDialogFragment
            2 ->
                (receiver as ChangeIconConfirmationDialogFragment).run {
                    if (requireContext().isTabletResource) 0.5 else 0.9
                }

            //CategoriesFragment
            3 ->
                (receiver as CategoriesFragment).run {
                    val toolbar = binding.toolbar

                    // Move accessibility focus to the first toolbar child
                    toolbar.getChildAt(0)?.let {
                        // Accessibility focus is taken first, then a focused event is announced,
                        // then input focus is requested on the same child.
                        it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        it.requestFocus()
                    }
                    Unit
                }

            //PreferenceSettingsViewModel
            10 ->
                (receiver as PreferenceSettingsViewModel).run {
                    // Sends Close through the view model's events and returns Unit.
                    events.sendEvent(PreferenceSettingsViewModel.ViewEvent.Close)
                    Unit
                }

            //EmailChangeValidationError
            0 -> EmailChangeValidationError.resolve(receiver as EmailChangeValidationError)

            //GoOrCopyAndGoVoucherFragment
            1 -> (receiver as GoOrCopyAndGoVoucherFragment).run {
                // Both barcode flags are passed as false on this path.
                gocarlessAccountsViewModel.fetchAccounts(
                    hasBarcode = false,
                    hasDayPassBarcode = false
                )
                Unit
            }

            //OrderAdjustmentsUiModel
            9 -> (receiver as OrderAdjustmentsUiModel).run<Boolean> {
                // True only when goodwill has at least one non-whitespace character: "" and "  "
                // both give false.
                goodwill.isNotBlank()
            }

            //ProductUiModel
            11 -> (receiver as ProductUiModel).run<Boolean> {
                // True exactly when isASAF is false.
                !isASAF
            }

            //BaseBottomSheetDialogFragment
            4 ->
                (receiver as BaseBottomSheetDialogFragment).run {
                    // Fragment.findNavController throws IllegalStateException when no
                    // NavController can be found for the fragment.
                    findNavController()
                }

            //TradeInBottomSheetDialogFragment
            else -> {
                (receiver as TradeInBottomSheetDialogFragment).findNavigationHost()?.refresh()
                // The safe call skips refresh when no navigation host is found; either way the
                // branch yields Unit.
                Unit
            }
        }
    }
}
