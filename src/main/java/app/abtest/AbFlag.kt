package app.abtest

import app.eldania.SwitchThunkC
import app.eldania.SwitchThunkD

data class AbFlag(
    val key: String = "",
    val threshold: Int = 0,
    val percentile: Int = -1
) {
    @Transient
    val variantA = lazy(SwitchThunkC(this, 5))

    @Transient
    val variantB = lazy(SwitchThunkD(this, 3))

    /**
     * The copy gets its own lazy variants bound to itself rather than sharing this flag's.
     */
    fun withPercentile(percentile: Int) = AbFlag(key, threshold, percentile)
}
