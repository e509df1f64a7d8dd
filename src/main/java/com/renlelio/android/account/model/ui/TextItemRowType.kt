/*
 * Describes a list row of text, flagged when it shows a privacy notice.
 */
package com.renlelio.android.account.model.ui

import app.ui.stub.ViewTypes

/**
 * Unless given, adapterItemId copies type, giving "ADDRESS_TEXT_DELEGATE".
 */
class TextItemRowType @JvmOverloads constructor(
    val text: String,
    val isPrivacyNotice: Boolean = false,
    override val type: String = "ADDRESS_TEXT_DELEGATE",
    override val adapterItemId: String = type
) : ViewTypes(true)
