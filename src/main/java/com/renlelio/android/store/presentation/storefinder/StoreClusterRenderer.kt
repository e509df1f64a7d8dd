/*
 * Draws store clusters on a Google map: every cluster bubble gets the same green colour, and each
 * unclustered store marker shows the icon carried by its StoreClusterItem.
 */
package com.renlelio.android.store.presentation.storefinder

import android.content.Context

import app.ui.compose2.getColorInt

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.renlelio.android.store.R

class StoreClusterRenderer(
    private val context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<StoreClusterItem>
) : DefaultClusterRenderer<StoreClusterItem>(context, map, clusterManager) {

    override fun getColor(clusterSize: Int): Int {
        // The clusterSize argument is ignored, so a cluster of 3 and a cluster of 300 share one
        // colour.
        return context.getColorInt(R.color.green_primary)
    }

    override fun onBeforeClusterItemRendered(
        item: StoreClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(item.storeIcon)
    }
}
