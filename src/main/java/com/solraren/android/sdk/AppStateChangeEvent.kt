/*
 * Represents one app foreground or background transition as a replay request; toProto wraps the
 * stored uuid and the matching transition type in an AppStateChange inside a fresh ReplayEvent.
 */
package com.solraren.android.sdk

import com.solraren.android.sdk.ReplayComponents.BaseAssetRequest

internal class AppStateChangeEvent(uuid: Long,
                                   private val appState: AppState) : BaseAssetRequest() {

    init {
        // Sets the uuid inherited from BaseAssetRequest, which toProto reads when building the
        // message.
        this.uuid = uuid
    }

    override fun toProto(): ReplayEvent {
        return ReplayEventBuilder.createBuilder()
            .setAppStateChange(
                AppStateChange.newBuilder()
                    .setUuid(uuid)
                    .setTransition(
                        when (appState) {
                            AppState.FOREGROUND -> AppStateChange.TransitionType.TRANSITION_FOREGROUND
                            AppState.BACKGROUND -> AppStateChange.TransitionType.TRANSITION_BACKGROUND
                        }
                    )
                    .build()
            )
            .build()
    }

    /**
     * Rebuilds the whole proto on every call just to produce its text.
     */
    override fun toString(): String {
        return toProto().toString()
    }
}
