/*
 * A view-visitor callback that appends each ScreenNode typed ANDROID_COMPOSE_VIEW to the
 * caller-owned list, ignoring the View argument and all other nodes.
 */
package com.solraren.android.sdk

import android.view.View

internal class ComposeViewCollector(private val collectedViews : ArrayList<ScreenNode>) : (View, ScreenNode) -> Unit {

    override fun invoke(view: View, json: ScreenNode) {
        if (json.viewType == ScreenNode.ViewType.ANDROID_COMPOSE_VIEW) {
            collectedViews.add(json)
        }
    }
}
