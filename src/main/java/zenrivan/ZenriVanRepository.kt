/*
 * Attaches banner details to member data when the member flag is set and a category id is
 * configured. The details come from a category search made once and are then cached in memory.
 * getCachedMember does not use that cache: it always searches and falls back to empty details on
 * error.
 */
package zenrivan

import android.annotation.SuppressLint

import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.core.models.MemberData
import com.renlelio.android.core.network.SortBy

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import app.member.MemberDataSource
import app.plp.mapping.ZenriVanMapper
import app.basket.state.BasketStateChecker
import com.renlelio.android.plp.networking.SearchRetrofitService

class ZenriVanRepository(
    featureFlags: BasketStateChecker,
    private val retrofitService: SearchRetrofitService,
    val bannerMapper: ZenriVanMapper
) : MemberDataSource {

    /**
     * Read once at construction, and a blank id turns off the fetch in fetchMemberData.
     */
    private val siteId = featureFlags.repo.getAbSettings().firstToBuyCategoryId

    private var cachedBannerDetails: ZenriVanDetails? = null

    override fun fetchMemberData(memberData: MemberData): Single<MemberData> {
        return if (memberData.isMyJLMember && siteId.isNotBlank()) {
            // Cached details skip the network, and the same member data object is filled in and
            // returned.
            cachedBannerDetails?.let {
                memberData.zenriVanDetails = it
                Single.just(memberData)
            } ?: retrofitService
                .searchCategory(siteId, SortBy.DEFAULT)
                .map { response ->
                    bannerMapper.buildBannerDetails(response).also {
                        // Stores the mapped details before returning, so later calls can use the
                        // cache.
                        cachedBannerDetails = it
                        memberData.zenriVanDetails = it
                    }
                    memberData
                }
                .onErrorReturn(ErrorToMemberData(memberData))
        } else {
            // When the flag is unset or the id is blank, the member data is returned unchanged.
            Single.just(memberData)
        }
    }

    /**
     * Fetches the first to buy banner details, falling back to empty details on error.
     */
    @SuppressLint("CheckResult")
    override fun getCachedMember(): Maybe<ZenriVanDetails> {
        return retrofitService
            .searchCategory(siteId, SortBy.DEFAULT)
            .flatMapMaybe(BannerDetailsMapper(this))
            .onErrorReturn(DefaultBannerOnError)
    }
}
