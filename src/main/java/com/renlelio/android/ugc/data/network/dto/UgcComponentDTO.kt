/*
 * Describes a user-generated-content card built from its colours, title, accessible title,
 * optional body, icon and button, and the list of media posts it shows.
 */
package com.renlelio.android.ugc.data.network.dto

import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

/**
 * Passes CardType.UGC_COMPONENT to Card, so every instance carries that one card type.
 */
class UgcComponentDTO(
    val button: ButtonData? = null,
    val backgroundColor: String,
    val tileBackgroundColor: String,
    val textColor: String,
    val title: String,
    val body: String? = null,
    val icon: String? = null,
    val list: UgcComponentListDTO,
    val accessibleTitle: String,
) : Card(CardType.UGC_COMPONENT)
