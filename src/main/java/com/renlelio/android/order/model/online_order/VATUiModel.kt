package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes as Product2

/**
 * VAT order item UI model.
 */

class VATUiModel(
        val vatReceiptIds: List<String>
) : Product2(true) {

    override val type: String
        get() = "VAT_ITEM"

    override val adapterItemId: String
        get() = type

    /**
     * Evaluated once at construction, not re-read from vatReceiptIds afterwards.
     */
    val isEmpty: Boolean = vatReceiptIds.isEmpty()
}
