/*
 * Replays applyUuid on a PlpView, passing category as the position.
 */
package com.renlelio.android.plp

public class UuidViewAction(
    public val uuid: String,
    public val category: Int,
) : Function1<PlpView, Unit> {
    override fun invoke(output: PlpView) {
        output.applyUuid(category, uuid)
    }
}
