/*
 * Wraps one Banner as a list item whose type is CITRUS_BANNER and whose adapter id defaults to
 * that type string.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

data class CitrusBannerModel(val banner: Banner, override val type: String = "CITRUS_BANNER",
                             override val adapterItemId: String = type) : ViewTypes(true)
