/*
 * Describes the first-to-buy "view more" entry, which has the same adapterItemId as the menu model
 * but a different type.
 */
package com.renlelio.android.account.model

import com.renlelio.android.ui.model.ClickOrigin
import app.ui.stub.ViewTypes

/**
 * Passing trackingId "t" gives clickOrigin ClickOrigin(FIRST_TO_BUY, "t",
 * "FIRST_TO_BUY_VIEW_MORE", FIRST_TO_BUY).
 */
internal data class FirstToBuyViewMoreModel(
    val trackingId: String? = null,
    override val adapterItemId: String = DrawerMenuItem.FIRST_TO_BUY,
    override val type: String = "FIRST_TO_BUY_VIEW_MORE",
    val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type, DrawerMenuItem.FIRST_TO_BUY)
) : ViewTypes(true)
