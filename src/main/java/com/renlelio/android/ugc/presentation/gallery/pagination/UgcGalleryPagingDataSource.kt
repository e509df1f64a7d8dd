/*
 * Loads gallery pages for Jetpack Paging with 1-based integer page keys, fetching each page
 * through the use case at a page size read from shared preferences. Callers set the callback
 * properties before loading; each failed or successful load fires onError or onPageLoaded, then
 * onLoadFinished, and returns an Error or a Page.
 */
package com.renlelio.android.ugc.presentation.gallery.pagination

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renlelio.android.core.appconfig.data.model.UgcGalleryPageSettings
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.use_case.GetUgcGalleryPageUseCase
import app.ui.compose2.DeviceUtils
import ugc.gallery.UgcGallery
import app.preferences.AuxPreferences
import app.util2.isTabletResource

class UgcGalleryPagingDataSource(
    val context: Context,
    private val getUgcGalleryPageUseCase: GetUgcGalleryPageUseCase,
    val ugcPreferencesManager: AuxPreferences
) : PagingSource<Int, UgcComponent>() {

    var onError: ((Throwable) -> Unit)? = null
    var onPageLoaded: ((UgcGallery, Boolean) -> Unit)? = null
    var onLoadFinished = {}

    /**
     * Uses the page closest to the anchor: a prevKey of 2 gives 3, or, with no prevKey, a nextKey
     * of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UgcComponent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UgcComponent> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1

        val result = getUgcGalleryPageUseCase(
            context.isTabletResource,
            DeviceUtils.isTablet(context),
            page, ugcPreferencesManager.sharedPreferences.let { preferences ->
                val phonePageSize = preferences.getInt("ugc_phone_page_size", 40)
                val tabletPageSize = preferences.getInt("ugc_tablet_page_size", 40)
                UgcGalleryPageSettings(tabletPageSize, phonePageSize)
            }.let {
                // Both sizes default to 40 when unset, and the tablet size applies only when
                // isTabletResource is true.
                if (context.isTabletResource) it.ugcTabletPageSize else it.ugcPhonePageSize
            }
        )

        result.onFailure {
            onError?.invoke(it)
            onLoadFinished()
            return LoadResult.Error(it)
        }

        result.getOrNull()?.run {
            onPageLoaded?.invoke(this, true)
            onLoadFinished()
            val previousKey = if (page == 1) null else page - 1
            // With totalPages 3, page 3 gets no next key, which ends pagination.
            val nextKey = if (page >= totalPages) null else page + 1
            return LoadResult.Page(
                this.assets, previousKey, nextKey
            )
        }

        // Reached only when the result succeeded but holds null, and no callbacks fire here.
        return LoadResult.Error(Exception())
    }
}
