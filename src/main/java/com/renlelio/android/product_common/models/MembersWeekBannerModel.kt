package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

/**
 * Banner list item with tablet and phone image strings and a content description. adapterItemId
 * defaults to the type value.
 */
data class MembersWeekBannerModel(override val type: String = "MEMBERS_WEEK_BANNER",
                                  override val adapterItemId: String = type,
                                  val imageTablet: String,
                                  val imagePhone: String,
                                  val contentDescription: String)
    : ViewTypes(true)
