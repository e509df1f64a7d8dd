package account.refresh

import com.renlelio.android.core.models.MemberData
import io.reactivex.rxjava3.functions.Function

/**
 * Identity function that returns the given [MemberData] unchanged.
 */
object MemberDataIdentity : Function<MemberData, MemberData> {
    /**
     * Returns the same reference; no copy is made.
     */
    override fun apply(memberData: MemberData): MemberData = memberData
}
