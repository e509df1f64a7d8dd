/*
 * Runs the category lookup on the IO dispatcher and returns the repository's ApiResult unchanged,
 * so callers can start it from any dispatcher.
 */
package com.renlelio.android.installation_survey.domain.use_case

import app.dispatcher.DispatcherProviderImpl
import app.network.result.ApiResult
import com.renlelio.android.installation_survey.data.network.MelroFenStepDTO
import com.renlelio.android.installation_survey.data.repository.MelroFenRepository
import kotlinx.coroutines.withContext
import java.util.HashMap

class GetMelroFenByCategoryIdUseCase(
    private val dispatcherContract: DispatcherProviderImpl,
    private val melroFenRepository: MelroFenRepository
) {

    /**
     * As an operator, invoke lets callers write useCase(categoryId); withContext suspends until
     * the repository returns, then resumes in the caller's context.
     */
    suspend operator fun invoke(categoryId: String): ApiResult<HashMap<String, MelroFenStepDTO>> {
        return withContext(dispatcherContract.ioDispatcher) {
            melroFenRepository.getMelroFenByCategoryId(categoryId)
        }
    }
}
