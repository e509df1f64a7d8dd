/*
 * Holds the phone and tablet images, content description and category id for an app-only beauty
 * banner item.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

data class AppOnlyBeautyBannerModel(
    override val type: String = "APP_ONLY_BEAUTY_BANNER",
    override val adapterItemId: String = type,
    val imageTablet: String,
    val imagePhone: String,
    val contentDescription: String,
    val categoryId: String
) : ViewTypes(true)
