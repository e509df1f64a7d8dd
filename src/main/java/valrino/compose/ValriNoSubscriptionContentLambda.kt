/*
 * Adapts a BenefitList call to the (Composer, Int) function shape. The stored arguments are
 * forwarded as they are, and the incoming Int is ignored.
 */
package valrino.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ValriNoSubscriptionContentLambda(
    private val modifier: Modifier,
    private val benefitsList: List<String>,
    private val padding: Long,
    private val headerSeparation: Int,
    private val rowPadding: Int,
    private val size: Int,
    private val contentDescription: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(stateRecord: Composer, s: Int) {
        // size or 1 forces the lowest bit on before updateChangedFlags receives it; for example,
        // size 4 becomes 5 and size 5 stays 5.
        BenefitList(
            modifier,
            benefitsList,
            padding,
            headerSeparation,
            rowPadding,
            stateRecord,
            androidx.compose.runtime.updateChangedFlags(size or 1),
            contentDescription
        )
    }
}
