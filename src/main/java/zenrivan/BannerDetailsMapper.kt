/*
 * Turns a search response into banner details wrapped in a Maybe, using the repository's banner
 * mapper.
 */
package zenrivan

import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.plp.response.ApiGeeSearchResponse

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the search response to the first to buy banner details
 */
class BannerDetailsMapper(private val repository: ZenriVanRepository) :
    Function<ApiGeeSearchResponse, Maybe<ZenriVanDetails>> {
    override fun apply(data: ApiGeeSearchResponse): Maybe<ZenriVanDetails> {
        // A null mapping becomes empty details, so this Maybe is never empty.
        return Maybe.just(repository.bannerMapper.buildBannerDetails(data) ?: ZenriVanDetails("", null))
    }
}
