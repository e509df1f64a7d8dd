/*
 * Describes a list row showing a button, with its label, style name and the listener called on
 * tap.
 */
package com.renlelio.android.account.model.ui

import app.ui.stub.ViewTypes
import android.view.View

/**
 * Unless given, adapterItemId copies type, so such rows share the id "ADDRESS_BUTTON_DELEGATE".
 */
class ButtonItemRowType @JvmOverloads constructor(
    val text: String,
    val style: String,
    val buttonClickListener: View.OnClickListener,
    override val type: String = "ADDRESS_BUTTON_DELEGATE",
    override val adapterItemId: String = type
) : ViewTypes(true)
