/*
 * Fragment for the wish list sharing screen, driven by ShareSettingsPresenter through the
 * ShareSettingsView methods it overrides. The presenter calls those methods to set the two
 * switches and to show or hide the description text and the action button. Switch changes go back
 * through ShareCheckedListener and GiftCardCheckedListener, both built with this fragment.
 * onAttach must inject shareHelper before any link is shown, and binding only works while the
 * fragment has a view, so the view methods need onViewCreated to have run.
 */
package com.renlelio.android.wishlist.wl_alert.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.compose.setLambdaContent
import app.di3.FragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.support2.WebLinkNavigator
import android.text.TextUtils
import app.ui.compose2.JLAppBar
import app.wishlist.share.GiftCardCheckedListener
import app.wishlist.share.ShareCheckedListener
import app.wishlist.share.ShareSettingsPresenter
import app.wishlist.share.View as ShareSettingsView
import app.wishlist.share.ViewImpl as ShareSettingsViewImpl
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.wishlist.R
import com.renlelio.android.wishlist.databinding.FragmentShareSettingsBinding
import com.renlelio.android.core.base.fragment.PresenterFragment

class ShareSettingsFragment :
    PresenterFragment<
            ShareSettingsPresenter,
            ShareSettingsView,
            ShareSettingsViewImpl
            >(R.layout.fragment_share_settings),
    ShareSettingsView {

    // Binds to the already inflated fragment_share_settings view instead of inflating a new one,
    // so it can only be read while the fragment has a view.
    private val binding: FragmentShareSettingsBinding by viewBinding(CreateMethod.BIND)

    // Set by injectShareSettingsFragment in onAttach; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var shareHelper: WebLinkNavigator

    fun isAppBarVisible() = true
    override val title: String get() = getString(R.string.share_list)

    //region overriding visibility
    override fun showShareState(isVisibile: Boolean, isChecked: Boolean) {
        binding.firstSwitch.setIsOnSilent(isChecked)
        binding.firstSwitch.isVisible = isVisibile
        binding.descriptionText.isVisible = isVisibile
    }

    override fun setShareLoading(isVisible: Boolean) {
        binding.firstSwitch.isVisible = isVisible
        binding.descriptionText.isVisible = isVisible
    }

    override fun setGiftCardToggle(checkedState: Boolean) {
        binding.firstSwitch.setOn(checkedState)
    }

    fun isShareEnabled(): Boolean = true

    override fun setShareEnabled(isOn: Boolean) {
        binding.secondSwitch.setOn(isOn)
        binding.actionButton.isVisible = isOn
    }

    override fun setShareToggle(enabled: Boolean) {
        binding.secondSwitch.setIsOnSilent(enabled)
        binding.actionButton.isVisible = enabled
    }

    override fun showShareLink(title: String?, url: String) {
        // Leaves this screen before opening the share flow. The shared text is the share_this_list
        // string, a newline, then the url, and the same string is passed again as the last
        // argument; the title parameter is not used.
        onBackPressed()
        val text = getString(R.string.share_this_list) + "\n" + url
        shareHelper.openFragmentLink(requireActivity(), text, getString(R.string.share_this_list))
    }
    //endregion

    /** Injected on attach through the fragment component, as the Hilt-style bases inject the other presenter screens. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentInjector).injectShareSettingsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent { JLAppBar() }
        binding.secondSwitch.setOnCheckedChangeListener(ShareCheckedListener(this))
        binding.actionButton.setOnClickListener {
            // Each product becomes one entry, for example productId 123 with price 9.5 gives
            // ;123;;;event207=1|event208=9.5; and entries are joined with commas. Null products
            // give an empty products value.
            val list = ArrayList<String>()
            presenter.wishList.products?.forEach { info ->
                list.add(String.format(";%s;;;event207=1|event208=%s;", info.productId, info.price))
            }
            val map = hashMapOf("share.wishlist" to "1", "&&products" to TextUtils.join(",", list))
            map["&&events"] = "event207,event208"
            presenter.analytics.analytics.trackAction("share wishlist", map)
            // Without a share token the url is empty, so only the fixed query string reaches
            // showShareLink, which is called through presenter.viewState rather than directly.
            val url = presenter.wishList.shareToken?.sharedLink ?: ""
            presenter.viewState.showShareLink(presenter.wishList.name, url + "?tmad=c&tmcampid=7&s_share=jlappdroid_wishlist")
        }
        binding.firstSwitch.setOnCheckedChangeListener(GiftCardCheckedListener(this))
    }

}
