/*
 * Sign-out menu item whose type and adapter id default to fixed constants.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class SignOutModel(
    override val type: String = "MENU_ITEM_SIGN_OUT",
    override val adapterItemId: String = "SIGN_OUT"
) : ViewTypes(true)
