/*
 * Lists VAT receipt ids as one list row with a fixed type and id; isEmpty tells whether the list
 * holds any receipt id.
 */
package com.renlelio.android.model.online_order

import app.ui.common.adapter.items.model.Address

class VATUiModel(val vatReceiptIds: List<String>) : Address(true) {
    val isEmpty: Boolean
        get() = vatReceiptIds.isEmpty()

    override fun getType(): String {
        return "VAT_ITEM"
    }

    override fun getAdapterItemId(): String {
        return "VAT_ITEM"
    }
}
