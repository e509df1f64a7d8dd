/*
 * Adapter item for a menu card, holding a title, colour and drawable resources, and fixed default
 * id and type strings.
 */
package com.renlelio.android.account.model

import androidx.annotation.ColorRes
import app.ui.stub.ViewTypes

data class MyJLCardModel(
    val title: String,
    @ColorRes val backgroundColorResId: Int,
    val cardDrawableResId: Int,
    override val adapterItemId: String = "MY_JL_CARD",
    override val type: String = "MENU_ITEM_JL_CARD"
) : ViewTypes(true)
