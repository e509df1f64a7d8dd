/*
 * An address suggestion list item whose adapter id defaults to id, with hasBottomDivider as its
 * only mutable field.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class AddressSuggestionModel(
        val id: String,
        val addressType: String,
        val label: String,
        val description: String,
        override val type: String = "ADDRESS_SUGGESTION_ITEM_DELEGATE",
        override val adapterItemId: String = id,
        var hasBottomDivider: Boolean = true) : ViewTypes(true)
