/*
 * Routes one View click to the action chosen by kind: 0 forwards to SettingsActivity, 1 updates
 * fields of an m_2 target, 2 navigates from MyJLCardFragment, 3 removes an ImagePickerView
 * preview, and any other value shares a wishlist. Because target is cast to the type its kind
 * expects, a mismatched pair throws ClassCastException on click.
 */
package app.ui.clicks

import android.text.TextUtils
import android.view.View
import account.callbacks.MembershipFragmentArgs
import app.wishlist.share.ShareSettingsPresenter
import com.solraren.android.analytics.internal.features.clientmode.ui.settings.SettingsActivity
import com.google.android.material.datepicker.m_2
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaArgs
import com.renlelio.android.ui.views.ImagePickerView
import com.renlelio.android.wishlist.wl_alert.setting.ShareSettingsFragment
import navigation.Navigator

// Shared click listener: [kind] selects which action runs on [target].
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as SettingsActivity).a(v)
            1 -> {
                val picker = target as m_2
                // T's enabled state comes from q2().O() before R is toggled and passed to u2, and
                // t2 runs last.
                picker.T.isEnabled = picker.q2().O()
                picker.R.toggle()
                // G flips between 1 and 0: 1 becomes 0, while 0 or any other value becomes 1.
                picker.G = if (picker.G == 1) 0 else 1
                picker.u2(picker.R)
                picker.t2()
            }
            2 -> {
                val fragment = target as MyJLCardFragment
                val abTest = fragment.enhancedLoyaltyAbTest
                // In the experiment arm the click opens teldaRiaFragment; otherwise it opens
                // membershipFragment on the MY_JL_CARD tab with the view model's configuration
                // flag.
                if (abTest.isExperiment()) {
                    Navigator.navigate(fragment, R.id.teldaRiaFragment, TeldaRiaArgs(JoinMembershipLocationType.MEMBERSHIP).toBundle())
                } else {
                    Navigator.navigate(fragment, R.id.membershipFragment, MembershipFragmentArgs(AccountTabType.MY_JL_CARD, JoinMembershipLocationType.MEMBERSHIP.value, FragmentConfiguration(null, fragment.viewModel.configurationFlag)).toBundle())
                }
            }
            3 -> {
                val imagePicker = target as ImagePickerView
                imagePicker.onRemoveImageFromPreview.invoke()
            }
            else -> {
                val fragment = target as ShareSettingsFragment
                val presenter = fragment.presenter as ShareSettingsPresenter
                val analytics = presenter.analytics
                val wishList = presenter.wishList
                val list = ArrayList<String>()
                val products = wishList.products
                if (products != null) {
                    for (info in products) {
                        // Each product becomes one analytics entry, e.g. id 42 and price 9.99 give
                        // ;42;;;event207=1|event208=9.99; and a null products list adds none.
                        list.add(String.format(";%s;;;event207=1|event208=%s;", info.productId, info.price))
                    }
                }
                // Entries are comma-joined, so an empty wishlist sends an empty products string.
                val joinedProducts = TextUtils.join(",", list)
                val map = hashMapOf("share.wishlist" to "1", "&&products" to (joinedProducts ?: ""))
                map["&&events"] = "event207,event208"
                analytics.tracker.trackAction("share wishlist", map)
                // With no share token or link, the URL is only the fixed tracking query appended
                // to an empty string.
                val url = wishList.shareToken?.sharedLink ?: ""
                presenter.viewState.showShareLink(wishList.name, url + "?tmad=c&tmcampid=7&s_share=jlappdroid_wishlist")
            }
        }
    }
}
