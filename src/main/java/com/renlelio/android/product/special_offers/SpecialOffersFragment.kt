/*
 * Displays the special offers screen: a details text with clickable links and a non-promo message,
 * titled in upper case over a toolbar colour taken from the arguments. The presenter is created
 * with the application's product cache and bound to this view. The text views and the nav
 * controller are looked up in onViewCreated, so the show methods and handleDeepLink depend on that
 * having run. A link click is resolved through the presenter into either an in-app deep link or
 * the original URL.
 */
package com.renlelio.android.product.special_offers

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import appcomponent.AppComponentContract
import base.BaseFragment
import base.DataProvider
import binding.SpecialOffersBinding
import com.renlelio.android.R
import com.renlelio.android.product_common.di.ProductCacheContract
import com.renlelio.android.ui.views.JLTextView
import deeplink.DeepLinkProcessor
import injection.SpecialOffersBinder
import injection.SpecialOffersPresenterImpl
import offers.SpecialOffersPresenter
import offers.SpecialOffersRouter
import offers.SpecialOffersView
import textlinks.TextLinkUtils
import textlinks.TextLinks
import java.util.Locale
import javax.inject.Inject

class SpecialOffersFragment :
    BaseFragment<SpecialOffersPresenter, SpecialOffersView, SpecialOffersRouter, SpecialOffersBinder, SpecialOffersBinding>(),
    SpecialOffersView {

    private lateinit var specialOffersTextView: JLTextView
    private lateinit var nonPromoMessageView: JLTextView

    /**
     * Both are lateinit and injected, so they must be set before a link is clicked or a deep link
     * is handled, or access throws.
     */
    @Inject lateinit var textViewLinkUtils: TextLinkUtils
    @Inject lateinit var deepLinkProcessor: DeepLinkProcessor

    override fun getLayoutId(): Int = R.layout.fragment_special_offers

    override fun getToolbarColor(): Int {
        // Falls back to white when there are no arguments or when they lack the key.
        return arguments?.getInt("toolbar_color", Color.WHITE) ?: Color.WHITE
    }

    override fun getTitleText(): String {
        // Locale.ROOT keeps the upper-casing independent of the device language.
        return getString(R.string.special_offers).toUpperCase(Locale.ROOT)
    }

    override fun showSpecialOffersText() {
        specialOffersTextView.visibility = View.VISIBLE
    }

    override fun showSpecialOffersLinks(details: String) {
        textViewLinkUtils.setTextWithLinks(
            specialOffersTextView,
            details,
            object : TextLinks.LinkClickListener {
                override fun onLinkClick(url: String) {
                    // The URL is parsed and resolved. An empty result, or the one fixed home URI
                    // checked below, falls back to opening the original url. Any other result is
                    // rewritten by the deep link helper and navigated to in the app.
                    val linkUri = presenter.deepLinkResolver.resolve(presenter.uriParser.parse(url))
                    if (linkUri.isNotEmpty() && linkUri != "com.android.navwebapp://www.shop.example/home_fragment") { //this is to navigate inside app
                        val deepLink = presenter.deepLinkHelper.updateJLFromWebScheme(presenter.uriParser.parse(linkUri))
                        presenter.router.navigateTo(deepLink)
                    } else { //otherwise open the original url
                        presenter.router.openUrl(url)
                    }
                }

            }
        )
    }

    /**
     * Wraps the URI in the router's DeepLink destination before navigating.
     */
    private fun SpecialOffersRouter.navigateTo(deepLink: Uri) =
        navigate(SpecialOffersRouter.DeepLink(deepLink))

    override fun showNonPromoMessage(message: String) {
        nonPromoMessageView.setTextOrHideIfEmpty(message)
    }

    override fun setRetryAction(callback: Runnable) {}

    /**
     * Requires the application to implement ProductCacheContract; otherwise the cast throws.
     */
    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): SpecialOffersBinder {
        return SpecialOffersPresenterImpl(
            appComponentContract,
            dataProvider,
            (requireActivity().application as ProductCacheContract).productCache
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        specialOffersTextView = view.findViewById(R.id.specialOffersTextView)
        nonPromoMessageView = view.findViewById(R.id.tvNonPromoMessage)

        navController = NavHostFragment.findNavController(this)
    }

    override fun handleDeepLink(deepLink: Uri) {
        // While navController is null, for example before onViewCreated assigns it, the deep link
        // is ignored.
        navController?.let { deepLinkProcessor.process(it, deepLink) }
    }
    override fun bindViewListener(binder: SpecialOffersBinder?) {
        binder?.bind(this)
    }
}
