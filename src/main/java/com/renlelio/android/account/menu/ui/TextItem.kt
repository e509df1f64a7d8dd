package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes

/**
 * A row of text in the address lists; stringResId -1 shows no text, and a privacy-notice row gets
 * the privacy link.
 */
class TextItem(
    val stringResId: Int,
    val style: Int,
    val gravity: Int,
    val isPrivacyNotice: Boolean = false
) : ViewTypes(true) {
    override val type: String = "ADDRESS_TEXT_DELEGATE"
    override val adapterItemId: String = "$type$stringResId"
}
