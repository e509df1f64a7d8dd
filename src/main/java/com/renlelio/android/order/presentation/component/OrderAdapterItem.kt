/*
 * Wraps a type string as an adapter item whose id is that same string.
 */
package com.renlelio.android.order.presentation.component

import app.ui.stub.ViewTypes

class OrderAdapterItem(
    override val type: String
) : ViewTypes(true) {
    override val adapterItemId: String = type
}
