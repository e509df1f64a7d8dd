/*
 * Wraps a list of banner specs as a single list item whose type and item id are the same fixed
 * string.
 */
package com.renlelio.android.model.home_page

import com.renlelio.android.model.BannerSpec
import app.ui.stub.ViewTypes

class BannerUIModel(val banners: List<BannerSpec>, showTopSeparator: Boolean) :
		ViewTypes(showTopSeparator) {
	override val type: String = "BANNER_ITEM"
	override val adapterItemId: String = "BANNER_ITEM"
}
