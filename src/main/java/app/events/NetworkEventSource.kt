/*
 * Exposes a flow of ReportRequest values under the name network. The flow is built once at
 * construction by x3.a from the given network flow and this source.
 */
package app.events

import com.solraren.android.sdk.x3
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.u_2

internal class NetworkEventSource(
    networkFlow: u_2,
) : MetricSource<ReportRequest> {
    override val name: String
        get() = "network"

    @JvmField
    val flow = x3.a(networkFlow, this)

    override fun getFlow(): d_2<ReportRequest> {
        return flow
    }
}
