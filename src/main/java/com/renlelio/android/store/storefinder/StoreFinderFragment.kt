/*
 * Shows a map alongside a bottom sheet that holds the store list, and lets the presenter drive
 * location checks, progress and navigation. onViewCreated finds the map fragment and sets up the
 * sheet, sizing its peek height from the screen. onResume either asks the presenter to check
 * location settings or, once the presenter has stores, calls showStoreList. showStoreList requests
 * the map through MapReady and adds the list fragment into the sheet. Returning from the system
 * location settings screen re-runs the presenter's settings check, and onDestroy clears the marker
 * cache's delegate.
 */
package com.renlelio.android.store.storefinder

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import javax.inject.Inject
import finderdi.FragmentComponent
import listeners.SheetCallbackImpl
import deeplink.DeepLinkProcessor
import toolbar.ToolbarColorProvider
import bundles.BundleUtils
import tracking.AnalyticsTracker
import location.LocationHelper
import maps.MarkerCache
import finder.StoreFinderPresenter
import finder.StoreFinderView
import finder.MapReady
import common.StoreFinderNavigator
import binding.StoreFinderBinding
import stores.Store
import storelist.StoreListFragment
import snackbar.SnackbarHelper
import base.BaseFragment
import base.DataProvider
import contract.AppComponentContract
import appdi.AppComponent
import dialogs.FragmentDialogs

class StoreFinderFragment : BaseFragment<StoreFinderPresenter, StoreFinderView, StoreFinderNavigator, FragmentComponent, StoreFinderBinding>(), StoreFinderView {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var layoutBottomSheet: View
    lateinit var bottomSheetCallback: MarkerCache.SheetCallback
    lateinit var sheetBehavior: BottomSheetBehavior<View>

    lateinit var mapFragment: SupportMapFragment

    var markerCache: MarkerCache? = null

    var mapItemHeight: Int = 0

    @Inject
    lateinit var omnitureTracker: AnalyticsTracker

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun attachToPresenter(component: FragmentComponent?) {
        component?.inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_store_finder

    /**
     * Looking the list fragment up by tag means it is added only once, even though onResume calls
     * this method each time the screen resumes. If the presenter has no stores yet, an empty
     * transaction is committed and no list is added.
     */
    override fun showStoreList(triggeredManually: Boolean) {
        mapFragment.getMapAsync(MapReady(this, triggeredManually))

        val fragmentManager = childFragmentManager
        val tag = StoreListFragment.TAG
        if (fragmentManager.findFragmentByTag(tag) as StoreListFragment? == null) {
            val transaction = fragmentManager.beginTransaction()
            var fragment: Fragment? = null
            val stores = presenter.storesItem
            if (stores != null) {
                val args = Bundle()
                // The cast requires the presenter's stores to be an ArrayList at runtime, because
                // the bundle entry is stored as a Serializable.
                args.putSerializable("stores", stores as ArrayList<Store>)
                fragment = StoreListFragment()
                fragment.arguments = args
            }
            if (fragment != null) {
                transaction.add(R.id.bottom_sheet_frame, fragment, tag)
            }
            transaction.commit()
        }

        hideProgress()
        onContentShown()
    }

    /**
     * Returns true only when this call collapsed the sheet, and false when it was already
     * collapsed; the hideUnavailableMessage argument is not read here.
     */
    override fun hideSheet(hideUnavailableMessage: Boolean) = when (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
        true -> false
        false -> {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        }
    }

    override fun buildFragmentComponent(
            dataProvider: DataProvider<StoreFinderPresenter, StoreFinderView, StoreFinderNavigator?>,
            appComponentContract: AppComponentContract
    ): FragmentComponent {
        // Both casts must succeed: the application component must be an AppComponent, and its
        // store finder builder must be an AppComponent.Builder.
        val builder = (JLApplication.instance.appComponent() as AppComponent).storeFinderComponentBuilder() as AppComponent.Builder
        builder.dataProvider = dataProvider
        return builder.build()
    }

    /**
     * Progress is shown and the runnable runs only when checkGoogleServices passes; otherwise
     * nothing happens.
     */
    override fun runWhenReady(runIfGoogleServicesSuccess: Runnable?) {
        if (checkGoogleServices()) {
            showProgress()
            runIfGoogleServicesSuccess?.run()
        }
    }

    override fun showCheckStockSnackbar() {
        SnackbarHelper.make(activity, getString(R.string.check_stock_location_snackbar_text)).show(requireActivity().findViewById<ViewGroup>(R.id.snackbar_container), true)
    }

    override fun showLocationSettingsAlert() {
        (activity as AppCompatActivity?)?.let {
            val fragment = FragmentDialogs(resources.getString(R.string.alert_dialog_title), resources.getString(R.string.location_settings_dialog_message), resources.getString(R.string.yes), resources.getString(R.string.no))
            fragment.show(it.supportFragmentManager, "location-setting-alert")
        }
    }

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.getColor()
    }

    override fun openStockDetails(store: Store) {
        navController?.let {
            val deepLinkUri = "com.android.navjlapp://www.store.example/stock_details".toUri()

            deepLinkProcessor.navigate(
                it,
                deepLinkUri,
                BundleUtils.bundleOf(
                    "store" to store,
                    "product_info" to null,
                    "hide_store_phone" to null,
                    "is_check_stock" to null,
                    "in_stock" to null,
                    "available" to null,
                    "branch_number" to null,
                    "product_details" to null,
                    "toolbar_color" to null
                )
            )
        }
    }

    override fun getScreenTitle() = getString(R.string.shop_finder)

    /**
     * A RemoteException from clearing the map delegate is rethrown wrapped in the unchecked
     * RuntimeRemoteException.
     */
    override fun onDestroy() {
        super.onDestroy()
        markerCache?.let {
            try {
                it.delegate.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        omnitureTracker.trackScreenView()

        // A null stores value means nothing has loaded yet, so the location check starts the load;
        // otherwise the existing stores are shown again.
        if (presenter.storesItem == null) {
            presenter.checkLocationSettings()
        } else {
            showStoreList(false)
        }
    }

    /**
     * Any progress started by runWhenReady is hidden before the fragment stops.
     */
    override fun onStop() {
        hideProgress()
        super.onStop()
    }

    override fun openLocationSettings() {
        // The request code 2525 is matched in onActivityResult, where the result code is ignored,
        // so settings are rechecked whatever the user did.
        startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 2525)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            2525 -> {
                presenter.checkLocationSettings()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val containerMap: View = view.findViewById(R.id.container_map)
        layoutBottomSheet = view.findViewById(R.id.bottom_sheet_frame)

        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Retaining the map fragment instance keeps it across configuration changes of this child
        // fragment manager.
        mapFragment.setRetainInstance(true)

        mapItemHeight = resources.getDimension(R.dimen.map_item_height).toInt()
        bottomSheetCallback = SheetCallbackImpl(this, 10)

        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet)

        // The peek height is the screen height minus one map item and the action bar. For example,
        // with a screen 1920 px tall, a 300 px item and a 168 px action bar, the peek height is
        // 1920 - 300 - 168 = 1452 px.
        requireActivity().windowManager.defaultDisplay.run {
            val size = Point()
            getSize(size)
            val freeSpace = size.y - mapItemHeight

            // If the theme lacks actionBarSize, getDimension falls back to 0, so the peek height
            // then only subtracts the map item height.
            val styledAttributes = requireActivity().theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            val actionBarHeight = styledAttributes.getDimension(0, 0f).toInt()
            styledAttributes.recycle()
            sheetBehavior.setPeekHeight(freeSpace - actionBarHeight)
        }

        navController = NavHostFragment.findNavController(this)
    }
}
