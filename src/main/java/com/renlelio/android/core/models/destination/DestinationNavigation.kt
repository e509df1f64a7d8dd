package com.renlelio.android.core.models.destination

import android.os.Bundle
import app.account2.NavigationViewModel
import app.chanel3.ChanelFragmentArgs
import app.support2.normalizeDestination
import com.renlelio.android.R
import com.renlelio.android.category.presentation.brands.BrandsFragmentArgs
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs

/**
 * Opens the screen that a tapped [destination] stands for: a product page, a product list, the
 * brands or Chanel page, the customer photo gallery, a bottom tab, or a web page in the browser. [bundle], when given, is the
 * opened screen's arguments instead of those built from the destination. With [isTeldaRiaEnabled],
 * a My JL destination opens the join screen rather than the account tab. The app has one product
 * list, so [useNewPlp] picks nothing more.
 */
fun BaseFragment.navigateWithDestination(
    destination: Destination,
    bundle: Bundle?,
    isTeldaRiaEnabled: Boolean = false,
    @Suppress("UNUSED_PARAMETER") useNewPlp: Boolean = false
) {
    val target = destination.normalizeDestination()
    when (target.contentType) {
        ContentType.PRODUCT, ContentType.PRODUCT_SKU -> navigateToDestinationWithDefaults(
            R.id.action_to_pdp, bundle ?: PDPFragmentArgs(productId = target.value).toBundle()
        )
        ContentType.CATEGORY, ContentType.CATEGORY_PAGE, ContentType.CATEGORY_NAVIGATION_LINK,
        ContentType.PRODUCT_LIST, ContentType.PRODUCTS -> navigateToDestinationWithDefaults(
            R.id.action_to_plp, bundle ?: PlpFragmentArgs(category = target.value).toBundle()
        )
        ContentType.SEARCH -> navigateToDestinationWithDefaults(
            R.id.action_to_plp, bundle ?: PlpFragmentArgs(keyword = target.value).toBundle()
        )
        ContentType.BRANDS_PAGE -> navigateToDestinationWithDefaults(
            R.id.action_global_brands_fragment, bundle ?: BrandsFragmentArgs(target.value, "").toBundle()
        )
        ContentType.CHANEL_BRAND_PAGE -> navigateToDestinationWithDefaults(
            R.id.chanel_destination, bundle ?: ChanelFragmentArgs(searchTerms = target.value).toBundle()
        )
        ContentType.DEPARTMENTS -> navigationViewModel.sendEvent(
            NavigationViewModel.NavigationEvent.SelectBottomNavigationTab(R.id.shop)
        )
        ContentType.MY_JL -> if (isTeldaRiaEnabled) {
            navigateToDestinationWithDefaults(R.id.teldaRiaFragment, bundle)
        } else {
            navigationViewModel.sendEvent(NavigationViewModel.NavigationEvent.SelectBottomNavigationTab(R.id.account))
        }
        ContentType.ACCOUNT, ContentType.SETTINGS, ContentType.REWARD_DETAIL -> navigationViewModel.sendEvent(
            NavigationViewModel.NavigationEvent.SelectBottomNavigationTab(R.id.account)
        )
        ContentType.UGC_COMPONENT, ContentType.UGC_GALLERY -> navigateToDestinationWithDefaults(R.id.ugcGalleryFragment, bundle)
        ContentType.WEB, ContentType.CONTENT, ContentType.BRAND_LINK, ContentType.VIDEO ->
            browserLauncher.openUrl(requireContext(), target.value, false)
        else -> Unit
    }
}
