/*
 * Declares the UGC data contract: a suspending fetch of one gallery page wrapped in Result, and an
 * Rx Single of product recommendations.
 */
package com.renlelio.android.ugc.data.repository

import com.renlelio.android.ui.model.SideTitleUiModel
import io.reactivex.rxjava3.core.Single
import ugc.gallery.UgcGallery

interface UgcRepository {

    suspend fun getGalleryPage(isTablet: Boolean, isAccessibilityEnabled: Boolean, page: Int, pageSize: Int): Result<UgcGallery>

    fun getRecommendations(productIds: List<String>): Single<SideTitleUiModel>
}
