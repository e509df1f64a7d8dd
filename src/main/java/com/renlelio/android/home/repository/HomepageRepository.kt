/*
 * Declares the homepage contract: a suspending fetch that wraps its result in ApiResult, plain
 * calls that record, read and clear dismissed banner ids, and a Flow of homepage data.
 */
package com.renlelio.android.home.repository

import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.DismissibleBanner
import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.model.ui.Dismissible
import kotlinx.coroutines.flow.Flow

interface HomepageRepository {
    suspend fun fetchHomepage(upgradedBannerIds: List<String>): ApiResult<HomepageData>

    /**
     * These are not suspend functions, so they can be called without a coroutine.
     */
    fun hasDismissedBanners(): Boolean
    fun saveDismissedIds(ids: List<String>)
    fun getActiveBannerId(): String?
    fun dismissBanner(id: String)
    fun dismissBanners(ids: List<String>)
    fun removeDismissedIds(ids: List<String>)
    fun clearDismissedIds()
    /**
     * The held homepage: each fetch, banner dismissal and recently-viewed change emits it anew.
     */
    fun observeBanners(): Flow<HomepageData>
    /**
     * A nullable return lets the mapping yield no stored banner for a given dismissible.
     */
    fun toDismissibleBanner(dismissible: Dismissible): DismissibleBanner?
}
