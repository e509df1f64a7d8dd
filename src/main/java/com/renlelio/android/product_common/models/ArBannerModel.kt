/*
 * Holds phone and tablet image URLs, a content path and a subtype for an AR banner item. Both type
 * and adapterItemId default to "AR_BANNER".
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

data class ArBannerModel(val mobileImageUrl: String,
                         val tabletImageUrl: String,
                         val contentPath: String,
                         val subType: String,
                         override val type: String = "AR_BANNER",
                         override val adapterItemId: String = type
) : ViewTypes(true)
