/*
 * Exposes clickable banner cards and picks a background gradient per index.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.ui.color.UnresolvedGradient

interface BannerModel {
    val cardsList: List<ClickableBanner>
    fun getBackgroundBasedIndex(index: Int): UnresolvedGradient
}
