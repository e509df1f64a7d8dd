/*
 * Fills an image-less UGC component model with the first gallery page when a refresh is requested.
 * The invoke method reads device flags from the context and the page size from stored preferences.
 * It then calls UgcRepository.getGalleryPage and copies the returned assets into the model through
 * withImages.
 */
package com.renlelio.android.ugc.domain.use_case

import android.content.Context
import app.preferences.AuxPreferences
import app.ui.compose2.DeviceUtils
import app.util2.isTabletResource
import com.renlelio.android.core.appconfig.data.model.UgcGalleryPageSettings
import com.renlelio.android.ugc.data.repository.UgcRepository
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel

class UpdateUgcComponentDataModel(
        private val context: Context,
        private val ugcRepository: UgcRepository,
        private val ugcPreferencesManager: AuxPreferences
                                 ) {

    suspend operator fun invoke(
            ugcComponentDataModel: UgcComponentDataModel?,
            refresh: Boolean
                                 ): UgcComponentDataModel? {

        // The fetch is skipped when refresh is false or the model already has images. A null model
        // with refresh set still triggers the fetch and then yields null.
        if (refresh.not() || ugcComponentDataModel?.images.isNullOrEmpty().not()) return ugcComponentDataModel

        val isTablet = context.isTabletResource
        val isLargeScreen = DeviceUtils.isLargeScreen(context = context)
        val prefs = ugcPreferencesManager.preferences
        // Both page sizes fall back to 40 when the preference is unset.
        val ugcPhonePageSize = prefs.getInt("ugc_phone_page_size", 40)
        val ugcTabletPageSize = prefs.getInt("ugc_tablet_page_size", 40)
        // The tablet size is picked on tablet resources, so an unset preference gives 40 on either
        // device type.
        val pageSize = UgcGalleryPageSettings(
                ugcPhonePageSize = ugcPhonePageSize,
                ugcTabletPageSize = ugcTabletPageSize
                                             ).run {
            if (context.isTabletResource) ugcTabletPageSize
            else ugcPhonePageSize
        }
        val result = ugcRepository.getGalleryPage(
                isTablet = isTablet,
                isAccessibilityEnabled = isLargeScreen,
                page = 0,
                pageSize = pageSize
                                              )
        val items = result.getOrNull()?.assets
        // A failed call with no assets returns the input model as it was.
        if (result.isFailure && items.isNullOrEmpty()) return ugcComponentDataModel
        // On success the fetched assets are applied with withImages. A null input model stays
        // null.
        return ugcComponentDataModel?.withImages(gallery = items!!)
    }
}
