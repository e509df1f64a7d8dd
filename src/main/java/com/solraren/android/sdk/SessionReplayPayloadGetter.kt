/*
 * Function object mapping a ReplaySessionInfo to its payload, which may be null.
 */
package com.solraren.android.sdk

import com.solraren.android.core.communication.sessionreplay.ReplaySessionInfo

object SessionReplayPayloadGetter : (ReplaySessionInfo) -> Payload? {

    override fun invoke(info: ReplaySessionInfo): Payload? = info.payload
}
