/*
 * Shows a map of stores with a draggable bottom sheet holding the shop list, driven by a view
 * model's UI state and one-off view actions. Two coroutines started at construction collect those
 * streams only while the fragment is at least STARTED, which is after onViewCreated has set the
 * lateinit map fragment and sheet behavior. A ShowMap state hands stores and coordinates to a
 * map-ready callback and adds the shop list once. Stores reload on every resume and on return from
 * the location settings screen. A bottom sheet listener switches back handling on while the sheet
 * is not collapsed, so back collapses it instead of leaving.
 */
package com.renlelio.android.store.presentation.storefinder

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.store.R
import com.renlelio.android.store.databinding.FragmentStoreFinderBinding
import com.renlelio.android.store.presentation.shops.ShopsFragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragmentArgs
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import app.compose.setLambdaContent
import kotlinx.coroutines.launch
import app.util2.bottomSheetStateFlag
import util.getScreenSize

class StoreFinderFragment : Hilt_StoreFinderFragment<StoreFinderViewModel>(
    R.layout.fragment_store_finder
) {

    val viewModel by viewModels<StoreFinderViewModel>()

    lateinit var sheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var mapFragment: SupportMapFragment

    /**
     * Must be assigned before any read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clusterManager: ClusterManager<StoreClusterItem>
    /**
     * Stays null unless assigned by code that receives the map; while null, onDestroy and cluster
     * clicks skip all map work.
     */
    var mapHolder: GoogleMap? = null
    /**
     * Holds the pixel value of map_padding, set in onViewCreated and subtracted from the sheet's
     * peek height.
     */
    var mapPadding = 0

    /**
     * BIND attaches to the view already inflated from the layout passed to the constructor rather
     * than inflating a new one.
     */
    private val binding: FragmentStoreFinderBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * repeatOnLifecycle cancels collection when the fragment stops and restarts it on each start,
     * so nothing touches views while stopped.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    when (state) {
                        is StoreFinderViewModel.UiState.Error -> showError(state.runnable, null)
                        StoreFinderViewModel.UiState.Loading -> showLoading()
                        is StoreFinderViewModel.UiState.ShowMap -> {
                            // Each ShowMap emission registers a fresh callback, which receives the
                            // relocation flag, the stores and the coordinates.
                            mapFragment.getMapAsync(
                                StoreMapReadyCallback(
                                    this@StoreFinderFragment,
                                    state.withMapRelocation,
                                    state.stores,
                                    state.coordinates
                                )
                            )

                            // The shops list is only added once and only when there are stores to show
                            if (childFragmentManager.findFragmentByTag(ShopsFragment.TAG) as ShopsFragment? == null &&
                                state.stores.isNotEmpty()
                            ) {
                                childFragmentManager.beginTransaction()
                                    .add(R.id.shops_container, ShopsFragment.newInstance(state.stores), ShopsFragment.TAG)
                                    .commit()
                            }

                            navigationHost?.refresh()
                            showContent()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewActionFlow.collect { event ->
                    when (event) {
                        is StoreFinderViewModel.ViewAction.OpenStoreDetails -> navigate(
                            R.id.action_storeFinderFragment_to_storeDetailsFragment,
                            StoreDetailsFragmentArgs(event.store, FragmentConfiguration()).toBundle()
                        )

                        // The positive button reports true; the other two handlers, presumably
                        // cancel and dismiss, both report false.
                        StoreFinderViewModel.ViewAction.ShowLocationSettingsDialog -> ConfirmationDialog(
                            requireActivity(),
                            getString(R.string.location_dialog_title),
                            getString(R.string.location_dialog_message),
                            getString(R.string.location_dialog_settings),
                            getString(R.string.location_dialog_cancel),
                            { viewModel.onLocationPermissionResult(true) },
                            { viewModel.onLocationPermissionResult(false) },
                            { viewModel.onLocationPermissionResult(false) }
                        ).show()

                        // Request code 2525 ties this launch to the check in onActivityResult.
                        @Suppress("DEPRECATION")
                        StoreFinderViewModel.ViewAction.OpenLocationSettings -> startActivityForResult(
                            Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                            2525
                        )

                        StoreFinderViewModel.ViewAction.ShowLocationSnackbar ->
                            Snackbar.make(binding.root, getString(R.string.location_error), Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override val title: String
        get() = getString(R.string.store_finder_screen_title)

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2525 is the request code used when opening the location settings screen
        if (requestCode == 2525) {
            // resultCode is not checked, so stores reload whatever the user did on the settings
            // screen.
            viewModel.loadStores()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarContainer.setLambdaContent { this@StoreFinderFragment.JLAppBar() }

        with(childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment) {
            mapFragment = this
        }

        // getDimension returns a float in pixels; toInt truncates, e.g. 24.6 becomes 24.
        mapPadding = resources.getDimension(R.dimen.map_padding).toInt()

        with(BottomSheetBehavior.from(binding.container)) {
            this@StoreFinderFragment.sheetBehavior = this

            // Peek height is the second value from getScreenSize minus the padding minus the
            // action bar height; e.g. 2000 - 48 - 168 = 1784 pixels.
            peekHeight = getScreenSize(requireActivity()).second - mapPadding - with(
                requireActivity().theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            ) {
                // The attribute falls back to 0 when the theme lacks actionBarSize; the TypedArray
                // must be recycled after reading, which also() does before returning the value.
                getDimension(0, 0.0f).toInt().also { recycle() }
            }

            // The listener keeps both the behavior and this fragment so it can toggle back
            // handling on state changes.
            addBottomSheetCallback(BottomSheetStateListener(this, this@StoreFinderFragment))
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadStores()
    }

    override fun onDestroy() {
        super.onDestroy()

        mapHolder?.let {
            try {
                // Removes all markers and overlays from the map when the fragment is destroyed.
                it.clear()
            } catch (e: RemoteException) {
                // Wraps the checked RemoteException in the unchecked RuntimeRemoteException from
                // the maps library.
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onStop() {
        // Refreshes the navigation host before the base stop logic runs.
        navigationHost?.refresh()
        super.onStop()
    }

    fun collapseBottomSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** While the shop list is pulled up, back collapses it instead of leaving the screen. */
    fun setBottomSheetExpanded(expanded: Boolean) {
        // Enabling the callback routes back presses to onHandleBackPressed, which collapses the
        // sheet.
        setOnBackPressedCallbackEnabled(expanded)
    }

    override fun onHandleBackPressed() {
        collapseBottomSheet()
    }

    /** A shop's pin opens that shop's details; the current-location pin opens nothing. */
    fun onStoreMarkerClick(item: StoreClusterItem): Boolean {
        // Without a ShowMap state there are no stores to match, so the click is left unhandled and
        // false allows the map's default marker behavior.
        val state = viewModel.uiStateFlow.value as? StoreFinderViewModel.UiState.ShowMap ?: return false
        // Matches by exact coordinate equality; if two stores share a position, the first in the
        // list wins, and the current-location pin matches none.
        val store = state.stores.firstOrNull {
            it.location.latitude == item.position.latitude && it.location.longitude == item.position.longitude
        } ?: return false
        viewModel.onStoreClicked(store)
        return true
    }

    /** A cluster of pins zooms the map in on it. */
    fun onStoreClusterClick(cluster: Cluster<StoreClusterItem>): Boolean {
        // Zooms one level closer on the cluster's centre, e.g. from 12 to 13; the click is
        // consumed even when no map is held.
        mapHolder?.let { it.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, it.cameraPosition.zoom + 1)) }
        return true
    }

    class BottomSheetStateListener(
        private val behavior: BottomSheetBehavior<FrameLayout>,
        private val fragment: StoreFinderFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Acts only when bottomSheetStateFlag returns non-null, then reads the behavior's
            // current state, so expanded, dragging or settling all enable back handling.
            behavior.bottomSheetStateFlag(newState)?.also {
                fragment.setBottomSheetExpanded(fragment.sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        /**
         * Slide offsets are not used; only settled state changes matter here.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
