package usecases

import app.plp.ApiResult
import app.plp.PlpMetadata
import com.renlelio.android.plp_new.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The metadata of each page the listing with this key loads (the key its paging source passes to
 * the repository); a failed page gives null.
 */
class GetPlpMetadataUseCase(private val searchRepository: SearchRepository) {

    operator fun invoke(pageKey: Int): Flow<PlpMetadata?> =
        searchRepository.observeCategoryResults(pageKey).map { (it as? ApiResult.Success)?.data }
}
