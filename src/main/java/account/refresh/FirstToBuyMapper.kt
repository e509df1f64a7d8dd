/*
 * Hands each MemberData to MemberDataSource.fetchMemberData and returns that Single as is, so its
 * value, threading and errors all come from the source.
 */
package account.refresh

import app.member.MemberDataSource
import com.renlelio.android.core.models.MemberData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Passes a [MemberData] to the First-To-Buy interactor.
 */
class FirstToBuyMapper(val firstToBuy: MemberDataSource) : Function<MemberData, Single<MemberData>> {

    override fun apply(memberData: MemberData): Single<MemberData> =
        firstToBuy.fetchMemberData(memberData)
}
