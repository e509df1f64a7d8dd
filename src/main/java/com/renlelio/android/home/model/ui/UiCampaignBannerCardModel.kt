/*
 * Holds the display data for one campaign banner card, including a separate accessible title; its
 * adapter id, type and click origin default from earlier constructor values.
 */
package com.renlelio.android.home.model.ui

import android.graphics.drawable.Drawable
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.model.ImageType
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.ClickOrigin
import jp.CardModel
import app.ui.stub.ViewTypes as Product2

data class UiCampaignBannerCardModel(
        val imageRegular: String,
        val imageCompact: String,
        val video: String? = null,
        val button: ButtonData?,
        val background: Drawable,
        val isDark: Boolean,
        val title: String,
        val accessibleTitle: String,
        val description: String,
        val textColor: Int,
        val destination: Destination?,
        val buttonPosition: String,
        val imageType: ImageType,
        val sectionId: String,
        val videoTrackingId: String?,
        override val adapterItemId: String = imageRegular,
        override val type: String = "CAMPAIGN_BANNER",
        val clickOrigin: ClickOrigin = ClickOrigin(sectionId = sectionId, label = type)
) : Product2(true), CardModel {
    override fun isInverted(): Boolean = isDark
}
