/*
 * Section header row whose adapter id defaults to its title, optionally drawn with a small
 * divider.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class MenuSectionModel(
    val title: String,
    val shouldUseSmallDivider: Boolean = false,
    override val type: String = "MENU_SECTION",
    override val adapterItemId: String = title
) : ViewTypes(true)
