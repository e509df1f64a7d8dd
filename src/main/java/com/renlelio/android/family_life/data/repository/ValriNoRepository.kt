package com.renlelio.android.family_life.data.repository

import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import com.renlelio.android.family_life.domain.model.base.ValriNoResult

/**
 * The implementation returns failures as ValriNoResult.Error instead of throwing, so callers
 * branch on the result type.
 */
interface ValriNoRepository {
    suspend fun getValriNoCustomerInterests(): ValriNoResult
    suspend fun updateValriNoCustomerInterests(attributes: ArrayList<ValriNoAttribute>): ValriNoResult
    suspend fun unsubscribeValriNoInterests(): ValriNoResult
    suspend fun createValriNoCustomerInterests(attributes: ArrayList<ValriNoAttribute>): ValriNoResult
}
