/*
 * Contract for loading the steps of a category as a string-keyed HashMap, with the outcome wrapped
 * in ApiResult.
 */
package com.renlelio.android.installation_survey.data.repository

import app.network.result.ApiResult
import com.renlelio.android.installation_survey.data.network.MelroFenStepDTO
import java.util.HashMap

interface MelroFenRepository {
    suspend fun getMelroFenByCategoryId(categoryId: String): ApiResult<HashMap<String, MelroFenStepDTO>>
}
