/*
 * Defines a list item with a constant type string, an adapter id fixed at "0", and selection
 * switched off.
 */
package com.renlelio.android.order.presentation.component

import app.ui.stub.ViewTypes

class ObleLixHeaderFooterItem : ViewTypes(true) {

    override val type: String = "KITCHEN_DRAWER_HEADER_FOOTER_ITEM"

    override val adapterItemId: String
        get() = "0"

    val isSelectable: Boolean = false

}
