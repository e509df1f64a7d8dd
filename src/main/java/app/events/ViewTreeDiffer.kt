/*
 * Turns successive view tree snapshots into added, removed and updated view events. computeDiff
 * keeps the last tree it saw and compares each new tree against it through Differ. Differ walks
 * both trees together by view id and appends events to one shared list. The first call has nothing
 * to compare with, so it reports the whole tree as one added view. The method is synchronized
 * because it reads and swaps previousTree.
 */
package app.events

import com.solraren.android.core.communication.sessionreplay.ReplaySessionInfo

internal class ViewTreeDiffer {
    var previousTree: ReplaySessionInfo? = null

    @Synchronized
    fun computeDiff(currentTreeLight: ReplaySessionInfo, timestamp: Long): ArrayList<BaseProtobufRequest> {
        val oldRoot = previousTree

        val diffs = ArrayList<BaseProtobufRequest>()

        if (oldRoot == null) {
            val newView = ViewAddedEvent(
                timestamp,
                parentViewId = -1,
                parentWebViewId = -1,
                view = currentTreeLight
            )
            diffs.add(newView)
        } else {
            Differ.diffViews(oldRoot, currentTreeLight, timestamp, diffs)
        }

        // release the old tree now that we have the diffs computed
        val oldTree = previousTree
        // The old tree is released only after the diff, because diffViews reads it. The new tree
        // stays unreleased for the next call.
        previousTree = currentTreeLight
        oldTree?.let { ReplaySessionInfo.release(it) }

        return diffs
    }

    object Differ {
        fun diffViews(
            previousViewLight: ReplaySessionInfo,
            currentViewLight: ReplaySessionInfo,
            timestamp: Long,
            diffs: ArrayList<BaseProtobufRequest>
        ) {
            val oldId = previousViewLight.id
            val newId = currentViewLight.id
            // If ids are different, then new view
            // finish the current one and add a new one instead
            when {
                // A different id counts as a replacement: the old view is removed, the new one is
                // added, and the method returns without walking the children. The replaced subtree
                // is therefore described only by these two events.
                oldId != newId -> {
                    val oldViewRemove = ViewRemovedEvent(
                        timestamp,
                        oldId
                    )
                    val newViewAdded = ViewAddedEvent(
                        timestamp,
                        parentViewId = currentViewLight.parentViewId,
                        parentWebViewId = currentViewLight.parentWebViewId,
                        view = currentViewLight
                    )
                    diffs.add(oldViewRemove)
                    diffs.add(newViewAdded)
                    return
                }
                // same view changed in place: send an update
                currentViewLight.hasChanged || previousViewLight.layoutHash() != currentViewLight.layoutHash() || previousViewLight.renderHash != currentViewLight.renderHash -> {
                    val viewUpdated = ViewUpdatedEvent(
                        timestamp,
                        currentViewLight.id,
                        currentViewLight
                    )
                    diffs.add(viewUpdated)
                }
            }

            // Example: old child ids [1, 2] and new child ids [2, 3] give an add for 3, then a
            // recursive diff of 2, then a remove for 1. At each level the adds come before the
            // other child events.
            val currentViewChildren = currentViewLight.children
            val previousViewChildren = previousViewLight.children

            // search added views
            for (newViewChild in currentViewChildren) {
                var found = false
                if (previousViewChildren.isNotEmpty()) {
                    for (oldViewChild in previousViewChildren) {
                        // id exists, continue
                        if (oldViewChild.id == newViewChild.id) {
                            found = true
                            break
                        }
                    }
                }
                if (!found) {
                    val viewAdded = ViewAddedEvent(
                        timestamp,
                        newViewChild.parentViewId,
                        newViewChild.parentWebViewId,
                        newViewChild
                    )
                    diffs.add(viewAdded)
                }
            }

            // diff kept views and search removed views
            for (oldViewChild in previousViewChildren) {
                var found = false
                for (newViewChild in currentViewChildren) {
                    if (oldViewChild.id == newViewChild.id) {
                        diffViews(oldViewChild, newViewChild, timestamp, diffs)
                        found = true
                        break
                    }
                }
                // Only the missing child's own id is reported, and its descendants get no separate
                // remove events.
                if (!found) {
                    // search where newViewChildren does not have previousViewId
                    val viewRemoved = ViewRemovedEvent(
                        timestamp,
                        oldViewChild.id
                    )
                    diffs.add(viewRemoved)
                }
            }
        }
    }
}
