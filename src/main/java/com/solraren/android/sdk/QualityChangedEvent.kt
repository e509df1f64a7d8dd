/*
 * Records a change in recording quality and converts it to a replay protobuf event. toProto maps
 * the change reason, the previous and current quality levels, and the previous and current integer
 * network statuses onto their proto enums. It wraps them with the timestamp in a quality-change
 * message and attaches that to a new replay event builder. toString builds the proto on each call
 * and prints it.
 */
package com.solraren.android.sdk

import com.solraren.android.sdk.NetworkStatus.NETWORK_STATUS_CELLULAR
import com.solraren.android.sdk.NetworkStatus.NETWORK_STATUS_OFFLINE
import com.solraren.android.sdk.NetworkStatus.NETWORK_STATUS_WIFI
import com.solraren.android.sdk.RecordingQuality.RECORDING_QUALITY_HIGH
import com.solraren.android.sdk.RecordingQuality.RECORDING_QUALITY_LOW
import com.solraren.android.sdk.RecordingQuality.RECORDING_QUALITY_MEDIUM
import app.events.BaseAssetRequest
import replay.ReplayEventFactory

internal class QualityChangedEvent(
    timestamp: Long,
    private val changeReason: QualityChangeReason,
    private val previousQualityLevel: DefaultValues,
    private val currentQualityLevel: DefaultValues,
    private val previousNetworkStatus: Int,
    private val currentNetworkStatus: Int,
) : BaseAssetRequest() {

    init {
        // The timestamp is taken by the constructor but stored in the inherited field, which
        // toProto reads.
        this.timestamp = timestamp
    }

    override fun toProto(): ReplayEvent {
        val eventBuilder = ReplayEventFactory.newEventBuilder()

        val qualityChangeBuilder = QualityChangeProto.newBuilder()
            .setTimestamp(timestamp)
            .setChangeReason(
                when (changeReason) {
                    // Each reason maps one-to-one to a proto reason; the when is used as a value,
                    // so it must cover every reason and an unmapped one fails to compile.
                    QualityChangeReason.CONFIG_APPLIED ->
                        QualityChangeProto.ChangeReason.REASON_CONFIG_APPLIED

                    QualityChangeReason.NETWORK_CHANGED ->
                        QualityChangeProto.ChangeReason.REASON_NETWORK_CHANGED

                    QualityChangeReason.CPU_USAGE_CHANGED ->
                        QualityChangeProto.ChangeReason.REASON_CPU_USAGE_CHANGED
                },
            )
            .setQualityLevelChange(
                QualityChangeProto.QualityLevelChange.newBuilder()
                    .setPreviousQuality(
                        when (previousQualityLevel) {
                            // LOW, MEDIUM and HIGH map to the matching recording quality constant,
                            // and the same mapping is repeated for the current level below.
                            DefaultValues.LOW -> RECORDING_QUALITY_LOW
                            DefaultValues.MEDIUM -> RECORDING_QUALITY_MEDIUM
                            DefaultValues.HIGH -> RECORDING_QUALITY_HIGH
                        },
                    )
                    .setCurrentQuality(
                        when (currentQualityLevel) {
                            DefaultValues.LOW -> RECORDING_QUALITY_LOW
                            DefaultValues.MEDIUM -> RECORDING_QUALITY_MEDIUM
                            DefaultValues.HIGH -> RECORDING_QUALITY_HIGH
                        },
                    )
                    .build(),
            )
            .setNetworkStatusChange(
                // -1 and 0 count as offline, 1 as wifi, any other value as cellular
                QualityChangeProto.NetworkStatusChange.newBuilder()
                    .setPreviousStatus(
                        when (previousNetworkStatus) {
                            -1, 0 -> NETWORK_STATUS_OFFLINE
                            // For example a previous status of 1 becomes wifi, while 2 or 5 would
                            // both be reported as cellular.
                            1 -> NETWORK_STATUS_WIFI
                            else -> NETWORK_STATUS_CELLULAR
                        },
                    )
                    .setCurrentStatus(
                        when (currentNetworkStatus) {
                            -1, 0 -> NETWORK_STATUS_OFFLINE
                            1 -> NETWORK_STATUS_WIFI
                            else -> NETWORK_STATUS_CELLULAR
                        },
                    )
                    .build(),
            )

        // The nested quality and network messages were built inline above; here the outer
        // quality-change message is built and set on the replay event.
        eventBuilder.setQualityChange(qualityChangeBuilder.build())
        return eventBuilder.build()
    }

    override fun toString(): String {
        return toProto().toString()
    }
}
