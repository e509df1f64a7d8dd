/*
 * Holds one bundled product entry for display, keyed by its SKU unless another id is given.
 */
package com.renlelio.android.model.product_info.bundle

import app.ui.stub.ViewTypes

data class BundleItemUIModel(
		val productId: String = "", val skuId: String = "",
		override val type: String = "BUNDLE_ITEM",
		override val adapterItemId: String = skuId) : ViewTypes(false) {

	/**
	 * These body properties are outside data class equality and copy, so two items differing only
	 * here compare equal.
	 */
	var bundleCount: String = ""
	var title: String = ""
	var imageUrl: String = ""
	var price: String = ""
	var additionalServices: String = ""
}
