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
import app.ui.compose2.JLAppBar as AppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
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

class StoreFinderFragment : MenuItemsFragment<StoreFinderViewModel>(
    contentLayoutId = R.layout.fragment_store_finder
) {

    val viewModel by viewModels<StoreFinderViewModel>()

    lateinit var sheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var mapFragment: SupportMapFragment

    var presenterProvider: X6.c_2<StoreClusterItem>? = null
    var mapHolder: x4.c_2? = null
    var mapPadding = 0

    private val binding: FragmentStoreFinderBinding by viewBinding(createMethod = CreateMethod.BIND)

    init {
        // Collection runs only while the fragment is at least STARTED, so onViewCreated has
        // already set mapFragment before any state arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is StoreFinderViewModel.State.Error -> stateView?.showError(state.error)
                        StoreFinderViewModel.State.Loading -> stateView?.showLoading()
                        is StoreFinderViewModel.State.Loaded -> {
                            // Every Loaded state requests the map again with a new callback built
                            // from that state's stores and location.
                            mapFragment.getMapAsync(
                                StoreMapReadyCallback(
                                    this@StoreFinderFragment,
                                    state.isLocationEnabled,
                                    state.stores,
                                    state.location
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

                            refresh()
                            stateView?.showContent()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are handled only while STARTED, so navigation and dialogs never run on a
                // stopped fragment.
                viewModel.events.collect { event ->
                    when (event) {
                        is StoreFinderViewModel.Event.OpenStoreDetails -> navigate(
                            R.id.action_storeFinderFragment_to_storeDetailsFragment,
                            StoreDetailsFragmentArgs(event.store, FragmentConfiguration()).toBundle()
                        )

                        // Confirm, decline and dismiss each report back to the view model
                        // separately.
                        StoreFinderViewModel.Event.ShowLocationDialog -> ConfirmationDialog(
                            requireActivity(),
                            getString(R.string.location_dialog_title),
                            getString(R.string.location_dialog_message),
                            getString(R.string.location_dialog_settings),
                            getString(R.string.location_dialog_cancel),
                            { viewModel.onLocationSettingsConfirmed() },
                            { viewModel.onLocationSettingsDeclined() },
                            { viewModel.onLocationDialogDismissed() }
                        ).show()

                        // 2525 must match the request code checked in onActivityResult.
                        @Suppress("DEPRECATION")
                        StoreFinderViewModel.Event.OpenLocationSettings -> startActivityForResult(
                            Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                            2525
                        )

                        StoreFinderViewModel.Event.ShowLocationError ->
                            messageHandler().showMessage(getString(R.string.location_error))
                    }
                }
            }
        }
    }

    override fun getScreenTitle(): String = getString(R.string.store_finder_screen_title)

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2525 is the request code used when opening the location settings screen
        if (requestCode == 2525) {
            // Stores are reloaded on return from the location settings screen.
            viewModel.loadStores()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarContainer.setLambdaContent { this@StoreFinderFragment.AppBar() }

        // The non-null cast throws if R.id.map is missing or is not a SupportMapFragment.
        with(childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment) {
            mapFragment = this
        }

        // getDimension returns pixels as a float; toInt drops the fraction.
        mapPadding = resources.getDimension(R.dimen.map_padding).toInt()

        with(BottomSheetBehavior.from(binding.container)) {
            this@StoreFinderFragment.sheetBehavior = this

            // Peek height is the second value from getScreenSize minus the map padding and the
            // theme's action bar size, e.g. 2000 - 100 - 168 = 1732 px.
            peekHeight = getScreenSize(requireActivity()).second - mapPadding - with(
                requireActivity().theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            ) {
                // The attribute falls back to 0 if absent, and the typed array is recycled right
                // after the read.
                getDimension(0, 0.0f).toInt().also { recycle() }
            }

            addBottomSheetCallback(BottomSheetStateListener(this, this@StoreFinderFragment))
        }
    }

    override fun onResume() {
        super.onResume()

        // Stores load on every resume, not just the first.
        viewModel.loadStores()
    }

    override fun onDestroy() {
        super.onDestroy()

        mapHolder?.let {
            try {
                it.a.clear()
            } catch (e: RemoteException) {
                // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onStop() {
        refresh()
        super.onStop()
    }

    override fun collapseBottomSheet() {
        // This throws if called before onViewCreated has set sheetBehavior.
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    class BottomSheetStateListener(
        private val behavior: BottomSheetBehavior<FrameLayout>,
        private val fragment: StoreFinderFragment
    ) : BottomSheetBehavior.d_2() {

        override fun c(bottomSheet: View, newState: Int) {
            behavior.bottomSheetStateFlag(newState)?.also {
                // Any state other than collapsed, including dragging or settling, counts as
                // expanded; this runs only when bottomSheetStateFlag returns non-null.
                fragment.setBottomSheetExpanded(fragment.sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        override fun b(bottomSheet: View) {
        }
    }
}
