/*
 * Collects a motion trace in three lists that callers fill, then builds an event by copying the
 * lists into a MotionTrace and setting it on a builder from BarcodeUtils.
 */
package app.events

import com.solraren.android.sdk.Event
import com.solraren.android.sdk.MotionTrace
import app.barcode2.BarcodeUtils

internal class MotionTraceProvider : BaseAssetRequest() {

    /**
     * buildProto copies each of these lists as-is and never compares their lengths.
     */
    val timestamps = ArrayList<Long>()
    val xPositions = ArrayList<Int>()
    val yPositions = ArrayList<Int>()

    override fun buildProto(): Event {
        val mapBuilder = BarcodeUtils.createBuilder()
        val traceBuilder = MotionTrace.newBuilder()

        traceBuilder.addAllUnixTimestampsMs(timestamps)
        traceBuilder.addAllXPositions(xPositions)
        traceBuilder.addAllYPositions(yPositions)

        val motionTrace = traceBuilder.build()

        mapBuilder.motionTrace = motionTrace
        return mapBuilder.build()
    }
}
