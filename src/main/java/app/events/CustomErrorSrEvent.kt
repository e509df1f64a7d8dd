package app.events

import com.solraren.android.sdk.C0_2
import com.solraren.android.sdk.K0_2
import com.solraren.android.sdk.c1_2
import srevents.SrEventFactory

internal data class CustomErrorSrEvent(
    val event: c1_2
) : BaseAssetRequest() {

    init {
        // The request timestamp is taken from the wrapped event.
        timestamp = event.j
    }

    /**
     * Converts the event to a protobuf representation.
     *
     * @return A `K0_2` object representing the event in protobuf format.
     */
    override fun toProto(): K0_2 {
        val eventBuilder = SrEventFactory.newEventBuilder()
        val errorBuilder = C0_2.p()
        // Null fields are replaced with empty strings or 0, so no null reaches the builder.
        errorBuilder.m(event.m ?: "")
        errorBuilder.j(event.n ?: "")
        errorBuilder.i(event.o ?: 0L)
        errorBuilder.k(event.p)
        errorBuilder.l(event.j)
        eventBuilder.k(errorBuilder.build())
        return eventBuilder.build()
    }

}
