/*
 * Row showing version text, optionally with a divider; its adapter id defaults to its type,
 * MENU_VERSION_INFO.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class MenuVersionInfoModel(
    val versionInfo: String,
    val hasDivider: Boolean = false,
    override val type: String = "MENU_VERSION_INFO",
    override val adapterItemId: String = type,
) : ViewTypes(true)
