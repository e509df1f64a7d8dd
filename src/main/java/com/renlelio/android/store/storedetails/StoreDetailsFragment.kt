/*
 * Shows one store's address, phone, opening hours, map and product reservation section, reading
 * the store and product data from the presenter. onViewCreated binds the lateinit views, routes
 * clicks to presenter calls, makes this fragment the touch listener of the map view and requests
 * the map asynchronously, then fills address, phone and hours and calls updateViews. The presenter
 * reports back through the StoreDetailsView methods to show reservation and stock state, dial a
 * number, open directions or navigate to the reservation screen. The views are bound in
 * onViewCreated, so any callback that touches them must come after it.
 */
package com.renlelio.android.store.storedetails

import address.AddressMapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import appcomponent.AppComponentContract
import basefragment.BaseFragment
import basefragment.DataProvider
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.renlelio.android.R
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView
import deeplink.DeepLinkProcessor
import javax.inject.Inject
import storedetailsdi.StoreDetailsComponent
import storedetailsdi.StoreDetailsPresenterImpl
import storedetailsmvp.MapReadyCallback
import storedetailsmvp.MapTouchListener
import storedetailsmvp.StoreDetailsNavigator
import storedetailsmvp.StoreDetailsPresenter
import storedetailsmvp.StoreDetailsView
import storemodel.Store
import storemodel.StoreDay
import storestate.StoreDetailsState
import timeutils.UkTimeUtils
import toolbar.ToolbarColorProvider
import utils.ToastUtils

/**
 * Fragment that shows details of particular store.
 */
class StoreDetailsFragment :
    BaseFragment<StoreDetailsPresenter, StoreDetailsView, StoreDetailsNavigator, StoreDetailsComponent, StoreDetailsState>(),
    StoreDetailsView,
    MapTouchListener {

    @Inject lateinit var ukTimeUtils: UkTimeUtils
    @Inject lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject lateinit var toolbarColorProvider: ToolbarColorProvider
    @Inject lateinit var addressMapper: AddressMapper

    override val layoutResId: Int = R.layout.fragment_store_details_fullscreen

    override fun isBackEnabled(): Boolean {
        return false
    }

    lateinit var direction: View
    lateinit var phoneNumber: TextView
    lateinit var textAddress: JLTextView
    lateinit var openingHourTitle: TextView
    lateinit var openingHoursContainer: LinearLayout

    lateinit var scrollViewContainer: NestedScrollView
    lateinit var phoneContainer: ConstraintLayout

    lateinit var tvProductsInStock: JLTextView
    lateinit var reservationRequestRoot: ConstraintLayout
    lateinit var tvReservationDescription: JLTextView
    lateinit var tvReservationAvailability: JLTextView
    lateinit var btnReservationRequest: JLButton
    lateinit var reservationDivider: View

    /**
     * When non-null, onDestroy clears its a member.
     */
    var mapHolder: t4.a_2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        direction = view.findViewById(R.id.direction)
        phoneNumber = view.findViewById(R.id.btnPhoneNumberText)
        textAddress = view.findViewById(R.id.txtAddress)
        openingHourTitle = view.findViewById(R.id.openingHoursTitle)
        openingHoursContainer = view.findViewById(R.id.opening_hours_container)
        scrollViewContainer = view.findViewById(R.id.containerSecondary)
        phoneContainer = view.findViewById(R.id.phoneContainer)

        tvProductsInStock = view.findViewById(R.id.tvProductsInStock)
        reservationRequestRoot = view.findViewById(R.id.reservationRequestRoot)
        tvReservationDescription = view.findViewById(R.id.tvReservationDescription)
        btnReservationRequest = view.findViewById(R.id.btnReservationRequest)
        tvReservationAvailability = view.findViewById(R.id.tvReservationAvailability)
        reservationDivider = view.findViewById(R.id.reservationDivider)

        // The phone container and the number text both start a call, so a tap anywhere on the row
        // works.
        phoneContainer.setOnClickListener { v -> presenter.callStore(v) }
        phoneNumber.setOnClickListener { presenter.callStore(it) }
        direction.setOnClickListener { presenter.directionClicked(it) }

        // The branch number is the store id without its first three characters, so "ABC123" gives
        // "123". An id shorter than three characters makes substring throw, and a null store
        // passes nulls.
        btnReservationRequest.setOnClickListener {
            val store = presenter.store
            presenter.openReservationDialog(
                store?.storeId?.substring(3),
                store?.name,
                presenter.productDetails,
                presenter.productInfo
            )
        }
        val store = presenter.store
        val storeDetailsMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as CompatibleMapFragment
        // retainInstance keeps the child map fragment across configuration changes instead of
        // rebuilding it.
        storeDetailsMapFragment.retainInstance = true
        // If the map view has not been created yet, this does nothing and no touch listener is
        // set.
        storeDetailsMapFragment.mapView?.setTouchListener(this)
        storeDetailsMapFragment.getMapAsync(MapReadyCallback(this))
        // A null store leaves both the address and the phone number blank.
        textAddress.text = store?.let { addressMapper.invoke(it) }
        phoneNumber.text = store?.phoneNumber ?: ""
        presenter.store?.let { store ->
            openingHourTitle.text = store.openingHoursTitle!!.trim { char -> char <= ' ' }
            // Regular hours are added first and special hours after them, all in the same
            // container.
            store.openingHours?.let { showOpeningHours(it) }
            store.specialOpeningHours?.let { showOpeningHours(it) }
        }
        // The spacer, one gutter_four dimension tall, is added only below at least one row, so a
        // store with no hours gets no empty gap.
        if (openingHoursContainer.childCount > 0) {
            openingHoursContainer.addView(View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.gutter_four)
                )
            })
        }
        updateViews()

        // navController is kept here so that openReservationDialog can navigate later.
        navController = NavHostFragment.findNavController(this)
    }

    override fun showReservation(
        show: Boolean,
        enable: Boolean,
        showReservation: Boolean,
        quantity: Int
    ) {
        // When showReservation is false, nothing changes and the section keeps its previous state.
        if (showReservation) {
            reservationRequestRoot.visibility = if (show) View.VISIBLE else View.GONE
            // enable chooses between the description and the availability hint. For example, with
            // enable false and quantity 3, the hint formats the string with 3 and the button is
            // disabled.
            if (enable) {
                tvReservationDescription.visibility = View.VISIBLE
                tvReservationAvailability.visibility = View.GONE
            } else {
                tvReservationDescription.visibility = View.GONE
                tvReservationAvailability.visibility = View.VISIBLE
                tvReservationAvailability.text = getString(
                    R.string.reservation_request_available_when_in_stock,
                    quantity
                )
            }
            btnReservationRequest.isEnabled = enable
        }
    }

    override fun showProductsInStock(productsInStock: String?) {
        tvProductsInStock.visibility = View.VISIBLE
        reservationDivider.visibility = View.VISIBLE
        // The text, its divider and their visibility change together. A null string leaves the
        // text empty but still visible.
        tvProductsInStock.text = productsInStock
    }

    override fun callPhone(phone: String) {
        ToastUtils.dialPhone(this, phone)
    }

    override fun openDirections(lat: Double, lng: Double) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=$lng,$lat"))
        val context = requireContext()
        // The intent starts only when ToastUtils.isIntentAvailable accepts it. Otherwise the tap
        // does nothing.
        if (ToastUtils.isIntentAvailable(context, intent)) context.startActivity(intent)
    }

    override fun postAction(action: Runnable?) {
        // Intentionally empty
    }

    override fun setPhoneContainerVisible(visible: Boolean) {
        phoneContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun disableScrollInterception() {
        // This stops the scroll view and its parents from intercepting the current gesture, so a
        // drag is not taken as a page scroll. Android resets the flag when the next gesture
        // starts.
        scrollViewContainer.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * An empty array adds nothing. Each day inflates its own row, which is created without a
     * parent and then added, so every row stays in the container in the order it was produced.
     */
    fun showOpeningHours(days: Array<StoreDay>) {
        if (days.isNotEmpty()) {
            zs.d_2.w(days).forEach {
                val dayLayout = layoutInflater.inflate(R.layout.item_store_details_worldays, openingHoursContainer, false)
                openingHoursContainer.addView(dayLayout)
                dayLayout.findViewById<TextView>(R.id.dayName).apply {
                    // A padded name such as " Monday " becomes "Monday:", and a null name gives an
                    // empty label.
                    text = it.dayName?.trim { char -> char <= ' ' }?.plus(":").orEmpty()
                    contentDescription = presenter.dayLabelMapper.invoke(it)
                }
                dayLayout.findViewById<TextView>(R.id.workingHours).apply {
                    // Fails early when the time utils were not injected
                    ukTimeUtils
                    // Only an open time that is exactly "00:00", before trimming, shows the closed
                    // text. Otherwise "09:00" and "17:30" give "09:00 - 17:30", and null times
                    // give " - ".
                    if ("00:00" == it.openTime) {
                        setText(R.string.temporarily_closed)
                    } else {
                        val openTime = it.openTime?.trim { char -> char <= ' ' }.orEmpty()
                        val closeTime = it.closeTime?.trim { char -> char <= ' ' }.orEmpty()
                        text = "$openTime - $closeTime"
                        contentDescription = "$openTime - $closeTime"
                    }
                }
                val note = it.note?.trim { char -> char <= ' ' }.orEmpty()
                // A blank or null note leaves the note view with its layout default visibility.
                if (note.isNotEmpty()) {
                    dayLayout.findViewById<TextView>(R.id.note).apply {
                        text = note
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun getStoreName(): String? {
        val store: Store? = presenter.store
        val storeName: String? = store?.name
        return storeName
    }

    override fun openReservationDialog(
        branchNumber: String?,
        storeName: String?,
        productDetails: ProductDetails?,
        productInfo: ProductInfo?,
        inStock: Int
    ) {
        // If any argument is null, or no navController was stored, the call does nothing and no
        // message is shown.
        if (branchNumber != null && storeName != null && productDetails != null && productInfo != null) {
            val args = Bundle().apply {
                putString("branchNumber", branchNumber)
                putString("storeName", storeName)
                putParcelable("productDetails", productDetails)
                putParcelable("productInfo", productInfo)
                // inStock is copied as given. Unlike the other arguments, it is never checked.
                putInt(
                    "inStock",
                    inStock
                )
            }
            val navController = this.navController
            if (navController != null) {
                val deepLinkUri = Uri.parse("com.android.navjlapp://www.shop.example/reservation")
                deepLinkProcessor.openDeepLink(navController, deepLinkUri, args)
            }
        }
    }

    /**
     * A toolbar_color argument of 0 falls back to the provider's default, and so does a missing
     * key, because Bundle.getInt returns 0 for it. A colour whose int value is 0 therefore cannot
     * be requested.
     */
    override val toolbarColor: Int
        get() = if (requireArguments().getInt("toolbar_color") != defaultValue) requireArguments().getInt("toolbar_color") else toolbarColorProvider.defaultColor()

    override fun attachPresenter(component: StoreDetailsComponent?) {
        // A null component is ignored and nothing is attached.
        component?.attach(this)
    }

    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): StoreDetailsComponent {
        return StoreDetailsPresenterImpl(appComponentContract, dataProvider)
    }

    /**
     * The base onDestroy runs first. A RemoteException raised while clearing is rethrown wrapped
     * in RuntimeRemoteException, which is unchecked, so it is not swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val map = mapHolder
        if (map != null) {
            try {
                map.a.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    companion object {
        /**
         * This is the sentinel compared against the toolbar_color argument.
         */
        const val defaultValue = 0
    }
}
