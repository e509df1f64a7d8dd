package app.member

import com.renlelio.android.core.models.MemberData
import com.renlelio.android.core.models.ZenriVanDetails
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The member's first-to-buy data: fetched from the search service, or the copy cached last.
 */
interface MemberDataSource {
    fun fetchMemberData(memberData: MemberData): Single<MemberData>

    fun getCachedMember(): Maybe<ZenriVanDetails>
}
