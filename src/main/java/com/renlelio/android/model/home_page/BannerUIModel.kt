package com.renlelio.android.model.home_page

import com.renlelio.android.model.BannerSpec
import app.ui.stub.ViewTypes as Product2

class BannerUIModel(val banners: List<BannerSpec>, showTopSeparator: Boolean) :
		Product2(showTopSeparator) {
	override val type: String = "BANNER_ITEM"
	/**
	 * Constant like type, so all banner instances share this id.
	 */
	override val adapterItemId: String = "BANNER_ITEM"
}
