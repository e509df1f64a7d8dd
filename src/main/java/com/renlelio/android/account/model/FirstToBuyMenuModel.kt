/*
 * Describes the first-to-buy drawer entry, holding the van details and a click origin built from
 * its own id, tracking id and type.
 */
package com.renlelio.android.account.model

import com.renlelio.android.ui.model.ClickOrigin
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.ZenriVanDetails

/**
 * Defaults are evaluated left to right, so with no arguments but the van details clickOrigin is
 * ClickOrigin(FIRST_TO_BUY, null, "MENU_ITEM_FIRST_TO_BUY", FIRST_TO_BUY).
 */
internal data class FirstToBuyMenuModel(
    val zenriVanDetails: ZenriVanDetails,
    val trackingId: String? = null,
    override val adapterItemId: String = DrawerMenuItem.FIRST_TO_BUY,
    override val type: String = "MENU_ITEM_FIRST_TO_BUY",
    val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type, DrawerMenuItem.FIRST_TO_BUY)
) : ViewTypes(true)
