/*
 * Wraps UgcRepository.getGalleryPage so callers fetch one gallery page through a single invocable
 * object, and returns the repository's Result unchanged.
 */
package com.renlelio.android.ugc.domain.use_case

import com.renlelio.android.ugc.data.repository.UgcRepository
import ugc.gallery.UgcGallery

class GetUgcGalleryPageUseCase(private val ugcRepository: UgcRepository) {

    /**
     * The isLargeScreen flag is passed on as the repository's isAccessibilityEnabled argument.
     */
    suspend operator fun invoke(
            isTablet: Boolean,
            isLargeScreen: Boolean,
            page: Int,
            pageSize: Int
                              ): Result<UgcGallery> =
            ugcRepository.getGalleryPage(
                    isTablet = isTablet,
                    isAccessibilityEnabled = isLargeScreen,
                    page = page,
                    pageSize = pageSize
                                     )

}
