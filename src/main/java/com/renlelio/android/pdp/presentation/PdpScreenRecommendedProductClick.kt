/*
 * Handles a tap on a recommended product by opening another product page for it. The product id,
 * sku id and interaction method go to that page, along with a fragment configuration based on the
 * current screen.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.R
import navigation.Navigator
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.product_common.models.RecommendedProduct

internal class PdpScreenRecommendedProductClick(private val receiver: PDPFragment) : Function2<RecommendedProduct, String, Unit> {
	override fun invoke(recommendedProduct: RecommendedProduct, interactionMethod: String) = with(receiver) {
		val productId = recommendedProduct.id
		val skuId = recommendedProduct.skuId
		// The app bar on the new page is hidden only when the current screen is full screen. The
		// bottom navigation view is always hidden.
		val isFullScreen = isFullScreen
		val fragmentConfiguration = FragmentConfiguration(
			hideAppBar = isFullScreen,
			hideBottomNavigationView = true
		)
		val args = PDPFragmentArgs(productId, skuId, interactionMethod, fragmentConfiguration = fragmentConfiguration)

		Navigator.navigate(this, R.id.pdpFragment, args.toBundle(), false)
	}
}
