/*
 * Fills a Google map for the store finder once it is ready. It hands the map to the fragment and
 * builds one marker per store, plus one for the view model's location. All of these markers go
 * through a ClusterManager with a custom renderer and click handlers. It can also move the camera
 * so the first store and a second point derived from the given coordinates both fit on screen. It
 * writes the fragment's mapHolder and clusterManager fields, and later steps here read them back.
 */
package com.renlelio.android.store.presentation.storefinder

import android.graphics.Bitmap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.store.R

import ui.spans.drawableToBitmap

import kotlin.math.abs

class StoreMapReadyCallback(
    private val fragment: StoreFinderFragment,
    private val zoomToNearest: Boolean,
    private val stores: List<Store>,
    private val coordinates: LatLng
): OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        with(fragment) {
            // The map is stored on the fragment first because the cluster manager, renderer and
            // listeners below are built from mapHolder rather than from the local googleMap.
            this.mapHolder = googleMap

            // Drops any min or max zoom limit left on the map, so the bounds-based camera move at
            // the end is not held back by an earlier limit.
            googleMap.resetMinMaxZoomPreference()

            val markers = buildList<MarkerOptions> {
                for (store in stores) {
                    this.add (
                        MarkerOptions().apply {
                            position(LatLng(store.location.latitude, store.location.longitude))

                            // add marker from drawable
                            val markerHeight =
                                resources.getDimensionPixelSize(R.dimen.standard_100)
                            // Each store marker decodes the store_marker drawable and scales it,
                            // with filtering on, to a square whose side is the standard_100
                            // dimension in pixels.
                            val bitmap = Bitmap.createScaledBitmap(
                                requireContext().drawableToBitmap(R.drawable.store_marker, null, null),
                                markerHeight,
                                markerHeight,
                                true
                            )
                            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        }
                    )
                }

                // Add current location marker to map
                this.add(
                    MarkerOptions().apply {
                        // Current location as held by the view model
                        val currentLocation = LatLng(
                            viewModel.latitude,
                            viewModel.longitude
                        )
                        // The current-location marker uses the ic_store_marker resource unscaled.
                        // It is placed at the view model's latitude and longitude, not at the
                        // coordinates passed to this callback.
                        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker)

                        icon(bitmap)
                        position(currentLocation)
                    }
                )
            }

            // Initialize the manager with the context and the map.
            val manager = ClusterManager<StoreClusterItem>(requireContext(), mapHolder)
            // This field and the local manager hold the same instance, and the code below uses
            // them interchangeably.
            clusterManager = manager

            manager.setRenderer(
                StoreClusterRenderer(
                    requireContext(),
                    mapHolder,
                    manager
                )
            )

            // Point the map's listeners at the cluster manager.
            mapHolder?.setOnCameraIdleListener(manager)
            // Routing camera-idle and marker-click events through the manager lets it recluster
            // after a pan or zoom and dispatch the item and cluster click listeners set below.
            mapHolder?.setOnMarkerClickListener(manager)

            // Wipes the markers already on the map and any earlier items, then reclusters, so the
            // map is empty before the new items go in and repeated runs leave no stale markers.
            mapHolder?.clear()
            clusterManager.clearItems()
            clusterManager.cluster()

            manager.setOnClusterItemClickListener { item -> onStoreMarkerClick(item) }
            manager.setOnClusterClickListener { cluster -> onStoreClusterClick(cluster) }

            // Add cluster items (markers) to the cluster manager.
            with(clusterManager) {
                // The list also holds the current-location marker, so it becomes a cluster item
                // too and can merge into a cluster with nearby stores. Only the position and icon
                // carry over from each MarkerOptions.
                markers.forEach { options ->
                    addItem(options.icon?.let { icon -> StoreClusterItem(options.position, icon) })
                }
                // Reclustering after the items are added is what makes them show up on the map.
                cluster()
            }

            // Only the first store in the list is used as the target. With no stores, or with
            // zoomToNearest false, the camera stays where it is.
            if(zoomToNearest && stores.isNotEmpty()) {
                (stores.first().location.run { LatLng(latitude, longitude) }).let { storeLocation ->
                    val padding = resources.getDimension(R.dimen.padding_400).toInt() // offset from edges of the map

                    // Second corner of the bounds, worked out from the coordinates and the store location
                    val currentSelectedStore = if(abs(coordinates.longitude) < 50.0) LatLng(
                        (coordinates.latitude) * 2 - storeLocation.latitude,
                        (coordinates.longitude) * 2 - storeLocation.longitude
                    ) else LatLng(
                        (coordinates.latitude),
                        (coordinates.longitude)
                    )

                    // Create Camera position
                    val cameraPosition = LatLngBounds.Builder().apply {
                        // When the absolute longitude of coordinates is under 50, the second
                        // corner is the store mirrored through coordinates, which puts coordinates
                        // at the centre of the bounds. For example, coordinates (51.5, -0.1) and
                        // store (51.6, -0.2) give (51.4, 0.0). Otherwise the bounds span just the
                        // store and the coordinates.
                        include(storeLocation)
                        include(currentSelectedStore)
                    }.build()

                    // Padding is the padding_400 dimension truncated to whole pixels, kept clear
                    // at each map edge; moveCamera jumps without animation.
                    mapHolder?.moveCamera(CameraUpdateFactory.newLatLngBounds(cameraPosition, padding))
                }
            }
        }
    }
}
