/*
 * A banner list item holding phone and tablet image URLs, a content path and a subtype; type
 * defaults to "ANYDAY_BANNER" and adapterItemId defaults to type.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

data class OwnBrandBannerModel(
    val mobileImageUrl: String,
    val tabletImageUrl: String,
    val contentPath: String,
    val subType: String,

    override val type: String = "ANYDAY_BANNER",
    override val adapterItemId: String = type
) : ViewTypes(true) {

    companion object {
        const val OWN_BRAND_ANY_DAY_OLD = "ownBrandAnyDayOld"
    }
}
