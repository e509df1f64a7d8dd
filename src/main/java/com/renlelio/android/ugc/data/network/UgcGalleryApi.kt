/*
 * Declares the Retrofit endpoint that loads one page of the user-generated-content gallery.
 */
package com.renlelio.android.ugc.data.network

import retrofit2.http.GET
import retrofit2.http.Query
import com.renlelio.android.ugc.data.network.dto.UgcGalleryContentDTO

interface UgcGalleryApi {
    /**
     * Page number and page size go into the query string; the suspend call returns the parsed
     * body.
     */
    @GET("v1/user-generated-content/gallery")
    suspend fun getUgcGallery(
        @Query("page") page: Int,
        @Query("resultsPerPage") resultsPerPage: Int
    ): UgcGalleryContentDTO
}
