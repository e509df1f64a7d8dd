/*
 * A predicate over ReplaySessionInfo that returns true for every session.
 */
package com.solraren.android.core.communication.sessionreplay

internal object ViewLightFlattenAndReverseFilter : (ReplaySessionInfo) -> Boolean {

    override fun invoke(replaySessionInfo: ReplaySessionInfo): Boolean {
        return true
    }
}
