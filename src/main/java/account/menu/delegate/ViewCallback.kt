/*
 * Wraps many unrelated callbacks in one function object. The constructor fixes a captured object
 * and a kind. Each invoke casts the captured object and the argument to the types that kind
 * expects and acts on them, so a wrong type throws ClassCastException. Every kind returns Unit
 * except 9, which returns a new scroll view holding the captured web view. Kind 0 passes the
 * argument on to the onShowNotice callback carried by an AddressTextViewHolder.
 */
package account.menu.delegate

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.S0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import app.rewards.tracking.VoucherTracker
import app.saveforlater.actions.SaveForLaterView
import app.util2.getParcelableExtraCompat
import com.renlelio.android.account_mvvm.presentation.AccountViewModel
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentArgs
import com.renlelio.android.basket.presentation.state.TabNavigationCallback
import app.navigation.navigateToUriOrTab
import com.renlelio.android.core.base.fragment.PresenterFragment
import com.renlelio.android.core.db.entities.Notification
import com.renlelio.android.core.models.enums.NotificationType
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.family_life.presentation.model.RadioButtonModel
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.home.model.ui.UiSimpleBannerModel
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrderContainer
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListView
import wishlist.AddToBasketActionModel
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

class ViewCallback(val comp: Any, val kind: Int): (Any)->Any{
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> (comp as AddressTextDelegate.AddressTextViewHolder).onShowNotice(p1 as String)
            1 -> {
                val vm = (comp as AccountViewModel)
                // Only the recent order inside the container is passed to the view model.
                vm.updateOnlineOrder(((p1 as RecentOrderContainer).recentOrder))
            }
            2 -> {
                val viewModel = comp as ValriNoSubscriptionViewModel
                val index = p1 as Int
                viewModel.selectedButtonIndex.value = index
                viewModel.onSelectionChanged()
                val detailsState = viewModel.detailsState
                // Loads start only for data still missing. Selecting the second button with no
                // details and an empty item list starts both loadDetails and loadItems. Selecting
                // the third button with items present loads nothing.
                if (index == RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal) {
                    if (detailsState.value == null) {
                        viewModel.loadDetails()
                    }
                } else {
                    val items = viewModel.items
                    if (index == RadioButtonModel.RadioButtonType.SECOND_BUTTON.ordinal) {
                        if (detailsState.value == null) {
                            viewModel.loadDetails()
                        }
                        if (items.isEmpty()) {
                            viewModel.loadItems()
                        }
                    } else if (index == RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal && items.isEmpty()) {
                        viewModel.loadItems()
                    }
                }
            }
            // The button's enabled state comes from a Boolean two levels deep: the captured S0_2's
            // value is itself an S0_2, whose value is cast to Boolean.
            3 -> {
                (p1 as JLButton).isEnabled = ((comp as S0_2<*>).value as S0_2<*>).value as Boolean
            }
            4 -> {
                val activity = comp as HomeActivity
                activity.navHostFragment = p1 as NavHostFragment
                // The flag is cleared before any navigation, so the intent is handled once each
                // time the flag is set.
                if (activity.handleIntentOnNavigationReady) {
                    activity.handleIntentOnNavigationReady = false
                    val helper = activity.dialogHelper
                    val intent = activity.intent
                    val controller = activity.navController
                    val selectBottomTab = TabNavigationCallback(activity)
                    // MODE defaults to 3 when the extra is absent, which takes the deep-link path.
                    // Mode 5 takes the notification path, and any other value does nothing.
                    val mode = intent.getIntExtra("MODE", 3)
                    if (mode != 3) {
                        if (mode == 5) {
                            val notification = intent.getParcelableExtraCompat("notification_extra:key", Notification::class.java)
                            if (notification != null) {
                                val notificationType = notification.notificationType
                                // Only these two notification types are tracked and opened. The
                                // event is tracked even when the notification carries no voucher.
                                if (notificationType == NotificationType.BECOME_ACTIVE
                                    || notificationType == NotificationType.EXPIRES_SOON) {
                                    val tracker = helper.myVoucherAnalyticTracker
                                    val map = HashMap<String, String>()
                                    map["source"] = "voucher_notifications"
                                    tracker.analytics.trackEvent("voucher_notifications", map)
                                    val voucher = notification.voucher
                                    // The destination arguments are built from the voucher, so
                                    // navigation is skipped when it is null.
                                    if (voucher != null) {
                                        controller.navigate(2131361955,
                                            RewardDetailsFragmentArgs(voucher).toBundle())
                                    }
                                }
                            }
                        }
                    } else {
                        val deepLink = intent.getStringExtra("deep_link")
                        if (deepLink != null) {
                            val uri = Uri.parse(deepLink)
                            if (uri != null) {
                                // Missing intent extras are replaced by an empty Bundle.
                                navigateToUriOrTab(controller, selectBottomTab, uri,
                                    intent.extras ?: Bundle(), true, false, null, false)
                            }
                        }
                    }
                }
            }
            5 -> {
                val model = comp as UiSimpleBannerModel
                val receiver = p1 as SemanticsPropertyReceiver
                // Marks the banner as a heading for accessibility services and gives it the
                // model's accessibility title as its description.
                receiver.heading()
                receiver.contentDescription = model.accessibilityTitle
            }
            6 -> {
                (comp as PushOnboardingViewModel).getAndroid2Resource()
            }
            7 -> {
                ((comp as PresenterFragment<*>).presenter as SaveForLaterPresenter).viewState.showEmptyState()
            }
            8 -> {
                ((p1 as SaveForLaterView).showAddToBasketAction(comp as AddToBasketActionModel))
            }
            9 -> {
                // The web view must not already have a parent, or addView throws
                // IllegalStateException.
                val scrollView = NestedScrollView(p1 as Context, null)
                scrollView.addView(comp as WebView)
                return scrollView
            }
            10 -> {
                (p1 as WishListDetailsView2).showWishList(comp as WishList)
            }
            11 -> {
                (comp as WishListFragment).refresh(true)
            }
            else -> (p1 as WishListView).openUrl(comp as String)
        }
        // Reached by every kind except 9, whose branch returns early.
        return Unit
    }
}
