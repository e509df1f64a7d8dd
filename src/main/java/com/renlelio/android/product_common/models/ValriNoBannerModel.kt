package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

/**
 * Banner list item with mobile and tablet image URLs, a content path and a subType. type defaults
 * to FAMILY_LIFE_BANNER, and adapterItemId copies type.
 */
data class ValriNoBannerModel(val mobileImageUrl: String,
                                 val tabletImageUrl: String,
                                 val contentPath : String,
                                 val subType: String,
                                 override val type: String = "FAMILY_LIFE_BANNER",
                                 override val adapterItemId: String = type
): ViewTypes(true)
