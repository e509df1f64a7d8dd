/*
 * Pairs the rows to display with a flag saying whether the menu changed.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class MenuData(
    val isMenuChanged: Boolean,
    val menuItems: List<ViewTypes>
)
