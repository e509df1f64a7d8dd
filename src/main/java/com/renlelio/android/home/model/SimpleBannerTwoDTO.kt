package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

// Simple banner V2
data class SimpleBannerTwoDTO(
    val title: String? = null,
    val body: String? = null,
    val bodyColor: String,
    val textColor: String,
    val showIcon: Boolean,
    val backgroundGradient: BackgroundGradient,
    val inlineImageURL: String? = null,
    val titleImageHeight: Long? = null,
    val button: ButtonData,
    val dismissible: DismissibleDTO? = null,
) : Card(CardType.SIMPLE_BANNER_TWO)
