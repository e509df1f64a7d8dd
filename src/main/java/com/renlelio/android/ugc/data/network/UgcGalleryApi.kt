package com.renlelio.android.ugc.data.network

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import com.renlelio.android.ugc.data.network.dto.UgcGalleryContentDTO

/**
 * Suspending call, so run it in a coroutine; page values are not checked here.
 */
interface UgcGalleryApi {
    @f_2("v1/user-generated-content/gallery")
    suspend fun getUgcGallery(
        @t_2("page") page: Int,
        @t_2("resultsPerPage") resultsPerPage: Int
    ): UgcGalleryContentDTO
}
