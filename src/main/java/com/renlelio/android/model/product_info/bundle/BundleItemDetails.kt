/*
 * Describes one details or specification row for a bundled product, keyed by its SKU. The text and
 * feature list are set after construction, so equality and copy rely only on the constructor
 * values.
 */
package com.renlelio.android.model.product_info.bundle

import androidx.annotation.IntDef
import com.renlelio.android.product_common.models.NewFeatureGranular
import app.ui.stub.ViewTypes

data class BundleItemDetails(
		val title: String,
		val productId: String,
		val skuId: String,
		val detailsType: Int,
		override val type: String = "BUNDLE_ITEM_DETAILS",
		override val adapterItemId: String = skuId,
) : ViewTypes(false) {
	var details = ""

	var featureList: ArrayList<NewFeatureGranular> = arrayListOf()

	companion object {
		const val DETAILS = 0
		const val SPECIFICATION = 1

		// SOURCE retention keeps this check at lint time only and drops it from compiled code.
		@IntDef(value = [DETAILS, SPECIFICATION])
		@Retention(AnnotationRetention.SOURCE)
		annotation class DetailsType
	}
}
