/*
 * Renders one store's details screen, with address, opening hours, phone, map and stock
 * reservation info, and turns taps into dialer, maps and reservation navigation. onCreate builds a
 * ShowStore state from the view model's store and writes it to mutableState. The collectors
 * started in init hand states to execute, which binds the views, and actions to handle, which
 * reacts to one action at a time. Both collectors run only while the fragment is at least STARTED,
 * so the views exist when they are touched; onResume pushes phone visibility, stock and network
 * actions on every resume, and the page view is tracked only on first creation.
 */
package com.renlelio.android.store.presentation.storedetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.GoogleMap
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.store.R
import com.renlelio.android.store.databinding.FragmentStoreDetailsBinding
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel.StoreDetailsAction
import com.renlelio.android.store_reservation.presentation.ReservationFragmentArgs
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.intent.canResolveIntent
import app.intent.dialPhoneNumber
import logging.AppLogger
import navigation.Navigator
import app.ui.compose2.hide
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Hilt injects dependencies through the base class this fragment extends; the layout id is passed
 * to the constructor so the fragment inflates it itself.
 */
@AndroidEntryPoint
class StoreDetailsFragment : Hilt_StoreDetailsFragment<StoreDetailsViewModel>(R.layout.fragment_store_details) {

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes
     * while this fragment's onCreate runs again.
     */
    private val viewModel: StoreDetailsViewModel by viewModels()

    /**
     * Binds to the already inflated view rather than inflating one, so it is usable only while the
     * fragment has a view; execute and handle are reached only from the STARTED collectors below.
     */
    val binding: FragmentStoreDetailsBinding by viewBinding(CreateMethod.BIND)

    init {
        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // when it drops below, so states reach the views only while the screen is visible, and
        // collection starts again after each restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(StoreDetailsCollector(this@StoreDetailsFragment))
            }
        }

        // Runs in its own coroutine because collect suspends for as long as the flow keeps
        // emitting, so a second collect in the same block would not start until the first one
        // ended.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(ActionCollector(this@StoreDetailsFragment))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.let { viewModel ->
            val firstTime = savedInstanceState == null

            val openingHoursTitle: String?

            val storeOpening = viewModel.store.storeOpeningWeeks

            // A missing store name becomes an empty string, which is used both as the displayed
            // title and in the tracked page name.
            val locationName = viewModel.store.name ?: ""

            // Null when there is no product info, in which case no product entry is added to the
            // tracking data.
            val product = viewModel.productInfo?.productId

            // Null when the store has no opening weeks or no region entry; the value goes
            // unchanged to the opening hours title text.
            openingHoursTitle = storeOpening?.regionName?.weekTitle

            // Page view is only tracked on first creation, not after state restore
            if (firstTime) {
                // Holds zero, one or two entries: the stock check flag only when reserve stock is
                // shown, and the product entry only when a product id exists.
                val trackingData = HashMap<String, String>().apply {
                    if (viewModel.shouldShowReserveStock) {
                        put("stockCheckStore.pageView", "1")
                    }
                    if (product != null) {
                        put("&&products", ";$product;;;;")
                    }
                }
                // The page name is the fixed prefix plus the store name lowercased with
                // Locale.ROOT, so it does not depend on the device language; a store named "High
                // Street" gives "acme:our shops:high street".
                viewModel.storeDetailsTracker.coreTracker.trackPageView(
                    "acme:our shops:" + locationName.lowercase(Locale.ROOT),
                    "our shops",
                    "our shops",
                    trackingData,
                )
            }

            val storeOpeningWeeks = viewModel.store.storeOpeningWeeks

            // Each day becomes one row; for example name "Mon", open "09:00" and close "17:30"
            // give day "Mon:", description "Monday", time "09:00 - 17:30" and not closed. No
            // opening weeks, region or days gives an empty list.
            val openingWeeks = storeOpeningWeeks?.regionName?.days?.map {
                val weekDay = it.name + ":"
                val day = dayToDayOfWeek(it.name)
                val time = it.openTime + " - " + it.closeTime
                // A day counts as closed only when the open time is exactly "00:00"; the close
                // time is not checked, and execute then shows the closed text instead of the time.
                val closed = it.openTime == "00:00"
                // A missing comment becomes empty, which execute treats as no note.
                val notes = it.comment ?: ""

                StoreDetailsViewModel.StoreDayOpeningHours(
                    day = weekDay,
                    dayDescription = day ?: "",
                    openingTime = time,
                    isClosed = closed,
                    openingHourNotes = notes,
                )
            } ?: emptyList()

            // Runs on every onCreate, including after a state restore, so the screen is rebuilt
            // from the store even when tracking is skipped; reserveStock starts as null here, and
            // the click actions are bound to the view model's navigation methods.
            viewModel.mutableState.value =
                StoreDetailsViewModel.StoreDetailsState.ShowStore(
                    location = viewModel.store.location,
                    phoneNumber = viewModel.store.phoneNumber ?: "",
                    title = locationName,
                    address = fullAddress(viewModel.store),
                    openingHoursTitle = openingHoursTitle,
                    storeWeek = openingWeeks,
                    callOnClick = viewModel::navigateToDialer,
                    directionsOnClick = viewModel::navigateToDirections,
                    openOnClick = viewModel::navigateToReservationOption,
                    reserveStock = null,
                )
        }
    }

    /**
     * Maps the abbreviated day names used in the opening hours to full English weekday names for
     * the row's content description. Input is trimmed and matched case-sensitively against the
     * exact abbreviations, so "Tues" gives "Tuesday" while "Tue" falls through. The weekdays array
     * is indexed by the Calendar day constants.
     */
    private fun dayToDayOfWeek(day: String): String? {
        return DateFormatSymbols.getInstance(Locale.ENGLISH).weekdays.let { weekdays ->
            when (val trimmedDay = day.trim()) {
                "Mon" -> weekdays[Calendar.MONDAY]
                "Tues" -> weekdays[Calendar.TUESDAY]
                "Wed" -> weekdays[Calendar.WEDNESDAY]
                "Thurs" -> weekdays[Calendar.THURSDAY]
                "Fri" -> weekdays[Calendar.FRIDAY]
                "Sat" -> weekdays[Calendar.SATURDAY]
                "Sun" -> weekdays[Calendar.SUNDAY]
                else -> {
                    // An unrecognised name is logged and returned trimmed rather than null, so the
                    // description still holds the raw name.
                    AppLogger.log("$trimmedDay unknown day")
                    trimmedDay
                }
            }
        }
    }

    // First address line goes on its own line, the rest are comma separated
    private fun fullAddress(store: Store): String {
        // Example: address1 "1 High St", address2 empty, address3 "Town", address4 "AB1" gives "1
        // High St\nTown, AB1", because no comma is added straight after the newline.
        val builder = StringBuilder()
        if (!store.address1.isNullOrEmpty()) {
            builder.append(store.address1)
            builder.append("\n")
        }
        // address2 needs no separator check, because it follows either nothing or the newline
        // added after address1.
        if (!store.address2.isNullOrEmpty()) {
            builder.append(store.address2)
        }
        if (!store.address3.isNullOrEmpty()) {
            // A comma is added only when something already precedes this part on the same line, so
            // no line and no result starts with a comma.
            if (builder.isNotEmpty() && !builder.endsWith("\n")) builder.append(", ")
            builder.append(store.address3)
        }
        if (!store.address4.isNullOrEmpty()) {
            if (builder.isNotEmpty() && !builder.endsWith("\n")) builder.append(", ")
            builder.append(store.address4)
        }
        if (!store.address5.isNullOrEmpty()) {
            if (builder.isNotEmpty() && !builder.endsWith("\n")) builder.append(", ")
            builder.append(store.address5)
        }
        // trim removes the trailing newline left when address1 is the only non-empty part, so "1
        // High St\n" becomes "1 High St"; all parts empty gives an empty string.
        return builder.toString().trim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears whatever was drawn on the held map, if one is held, when the fragment is
        // destroyed.
        mapDelegate?.clear()
    }

    override fun onResume() {
        super.onResume()

        viewModel.let { viewModel ->
            viewModel.mutableEvents.tryEmit(StoreDetailsAction.ChangePhoneContactVisibility(viewModel.shouldHidePhone))

            // Stock info is pushed only when product details and product info are both present and
            // reserve stock should be shown.
            viewModel.productDetails?.let { productDetail ->
                viewModel.productInfo?.let { productInfo ->
                    if (viewModel.shouldShowReserveStock) {
                        // Excluded products get no in-stock text, but the reservation details
                        // check below still runs.
                        if (!viewModel.isExcludedFromStockEnquiries(productDetail, productInfo)) {
                            viewModel.mutableEvents.tryEmit(StoreDetailsAction.ChangeProductInStockState(viewModel.productsInStockText))
                        }

                        // Launched in the fragment's lifecycleScope, so this work is cancelled
                        // when the fragment is destroyed.
                        lifecycleScope.launch { viewModel.showReservationDetailsIfNeeded(productDetail, productInfo) }
                    }
                }
            }

            // The current connectivity is sent again on every resume, with true meaning offline.
            if (!viewModel.networkManager.isOnline()) {
                viewModel.mutableEvents.tryEmit(StoreDetailsAction.ShowHideNetworkError(true))
            } else {
                viewModel.mutableEvents.tryEmit(StoreDetailsAction.ShowHideNetworkError(false))
            }
        }
    }

    /**
     * Map held by this fragment; onDestroy clears it when it is non-null.
     */
    var mapDelegate: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if R.id.map holds no fragment or a fragment of another type.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as CompatibleMapFragment
        // Map touches call onTouch so the scroll view stops taking over the gesture while the map
        // is dragged.
        mapFragment.onTouch = ::onTouch
    }

    /**
     * Binds a ShowStore state to the views. It can run several times, once per collection of the
     * state, so listeners and hour rows are replaced rather than added to.
     */
    fun execute(state: StoreDetailsViewModel.StoreDetailsState.ShowStore) {
        binding.run {
            appBarContainer.setLambdaContent {
                StoreDetailsContent(this@StoreDetailsFragment, state)()
            }

            // Both the phone container and the phone text start the call action.
            phoneContainer.setOnClickListener {
                state.callOnClick()
            }

            tvPhone.setOnClickListener {
                state.callOnClick()
            }

            ripple.setOnClickListener {
                state.directionsOnClick()
            }

            btnReservation.setOnClickListener {
                state.openOnClick()
            }

            // The touch hook is set again here as well as in onViewCreated, and a new map callback
            // is requested with this state's location each time execute runs.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as CompatibleMapFragment
            mapFragment.onTouch = this@StoreDetailsFragment::onTouch
            mapFragment.getMapAsync(
                StoreMapReadyCallback(this@StoreDetailsFragment, state.location),
            )

            // Does nothing when reserveStock is null, which is the value in the state built in
            // onCreate.
            state.reserveStock?.let { details ->
                if (details.isInStock) {
                    // Inside this branch isInStock is already true, so the root is made visible;
                    // an out-of-stock value leaves all views in this block unchanged.
                    reservationRequestRoot.setVisibleIf { state.reserveStock?.isInStock == true }

                    // An enabled request button shows the description; a disabled one shows the
                    // limited stock text filled with minimumStockThreshold instead.
                    if (details.isRequestButtonEnable) {
                        tvReservationDescription.show()
                        tvReservationAvailability.hide()
                    } else {
                        tvReservationDescription.hide()
                        tvReservationAvailability.show()
                        tvReservationAvailability.text = getString(R.string.twe_product_store_stock_is_limited, details.minimumStockThreshold)
                    }

                    // The button is enabled or disabled to match the same flag.
                    btnReservation.isEnabled = details.isRequestButtonEnable
                }
            }

            // tvHours receives the formatted address, not opening times.
            tvHours.text = state.address
            tvPhone.text = state.phoneNumber
            tvTitlePickTime.text = state.openingHoursTitle
            // Rows from an earlier execute are removed first so they are not added twice.
            loWeek.removeAllViews()
            if (state.storeWeek.isNotEmpty()) {
                state.storeWeek.forEach {
                    // Inflated with attachToRoot false so the layout params come from loWeek, then
                    // added explicitly.
                    val view = layoutInflater.inflate(R.layout.item_opening_hour, loWeek, false)
                    val textDay = view.findViewById<TextView>(R.id.tvDay)
                    val textTime = view.findViewById<TextView>(R.id.tvTime)
                    loWeek.addView(view)
                    textDay.text = it.day
                    // Screen readers hear the full weekday name while the row shows the
                    // abbreviation.
                    textDay.contentDescription = it.dayDescription
                    // Closed days show the closed string, and the same text is used for the
                    // content description.
                    val time = if (it.isClosed) {
                        getString(R.string.closed)
                    } else {
                        it.openingTime
                    }
                    textTime.text = time
                    textTime.contentDescription = time
                    // The note view is changed only when there is a note; otherwise it stays as
                    // inflated.
                    if (it.openingHourNotes.isNotEmpty()) {
                        val note = view.findViewById<TextView>(com.renlelio.android.ui.R.id.tvNote)
                        note.text = it.openingHourNotes
                        note.show()
                    }
                }
            }
            // Bottom spacing after the opening hours rows
            if (loWeek.childCount > 0) {
                // A spacer with the height of the _12dp dimension is added after the rows only
                // when at least one row exists, so an empty week adds nothing.
                loWeek.addView(
                    View(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen._12dp),
                        )
                    },
                )
            }
        }
    }

    /**
     * Applies one action to the views or starts navigation, each branch reading only that action's
     * own fields.
     */
    fun handle(action: StoreDetailsViewModel.StoreDetailsAction) {
        binding.run {
            when (action) {
                is StoreDetailsAction.ChangePhoneContactVisibility -> {
                    phoneContainer.setVisibleIf { !action.shouldHidePhone }
                }

                is StoreDetailsAction.ChangeProductInStockState -> {
                    // Once shown, the in-stock text and divider are not hidden again by this
                    // method.
                    tvProductsInStock.show()
                    reservationDivider.show()
                    tvProductsInStock.text = action.inStock
                }

                is StoreDetailsAction.OpenDialer -> {
                    // Dialing is left to dialPhoneNumber with the number carried in the action.
                    dialPhoneNumber(action.phoneNumber)
                }

                is StoreDetailsAction.OpenNavigation -> {
                    requireContext().run {
                        // A view intent for a maps directions URL whose destination is the
                        // action's latitude and longitude.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=${action.latitude},${action.longitude}"),
                        )

                        // The activity starts only when canResolveIntent reports a match;
                        // otherwise the tap does nothing.
                        if (canResolveIntent(intent)) {
                            startActivity(intent)
                        }
                    }
                }

                is StoreDetailsAction.OpenReservationView -> {
                    // All four values must be non-null or nothing happens; the checks also let
                    // them be passed as non-null arguments.
                    if (action.branchNumber != null && action.storeName != null && action.productDetails != null && action.productInfo != null) {
                        Navigator.navigate(
                            this@StoreDetailsFragment,
                            R.id.menu_store_reservation,
                            ReservationFragmentArgs(
                                branchNumber = action.branchNumber,
                                storeName = action.storeName,
                                productDetails = action.productDetails,
                                productInfo = action.productInfo,
                                inStock = action.inStock,
                            ).toBundle(),
                        )
                    }
                }

                is StoreDetailsAction.ShowHideNetworkError -> {
                    // show true makes the no internet text visible, and false hides it through
                    // showNoInternetMessage.
                    if (action.show) {
                        noConnectionBar.noInternetText.show()
                    } else {
                        showNoInternetMessage()
                    }
                }
            }
        }
    }

    /**
     * Hides the no internet text; handle calls it when the error should not be shown.
     */
    fun showNoInternetMessage() {
        binding.run {
            noConnectionBar.noInternetText.hide()
        }
    }

    /**
     * Called from the map fragment on touch; stops the scroll view from intercepting the current
     * gesture so drags move the map instead of scrolling the page.
     */
    fun onTouch() {
        binding.run {
            scrollView.requestDisallowInterceptTouchEvent(true)
        }
    }
}
