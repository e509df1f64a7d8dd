/*
 * Marks the login row; its adapter id defaults to its type, MENU_ITEM_LOGIN.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class MenuItemLogin(
    override val type: String = "MENU_ITEM_LOGIN",
    override val adapterItemId: String = type
) : ViewTypes(true)
