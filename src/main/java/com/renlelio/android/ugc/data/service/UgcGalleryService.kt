/*
 * A thin suspending wrapper that passes the page and results-per-page values to UgcGalleryApi and
 * returns its DTO unchanged.
 */
package com.renlelio.android.ugc.data.service

import com.renlelio.android.ugc.data.network.UgcGalleryApi
import com.renlelio.android.ugc.data.network.dto.UgcGalleryContentDTO

class UgcGalleryService internal constructor(private val ugcGalleryApi: UgcGalleryApi) {

    suspend fun ugcGallery(page: Int, resultsPerPage: Int): UgcGalleryContentDTO =
        ugcGalleryApi.getUgcGallery(page, resultsPerPage)
}
