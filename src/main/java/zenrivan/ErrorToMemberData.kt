/*
 * An error handler that returns the member data it was built with.
 */
package zenrivan

import com.renlelio.android.core.models.MemberData

import io.reactivex.rxjava3.functions.Function

class ErrorToMemberData(private val memberData: MemberData) : Function<Throwable, MemberData> {

    override fun apply(error: Throwable): MemberData {
        return memberData
    }
}
