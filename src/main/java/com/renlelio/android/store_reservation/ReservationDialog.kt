/*
 * Shows a full-screen dialog whose reservation pages sit in a ViewPager2 that only code can move.
 * onCreateDialog inflates the layout and passes it to onViewCreated itself, which binds the pager,
 * title, progress view and nav controller. The presenter, through ReservationView, advances pages,
 * sets titles and toggles progress. Both the back key and handleBack may pop the navigation stack
 * back to the product page before the dialog is dismissed. The reservationDetails instance is
 * handed to ReservationComponent, so it is shared state between the dialog and that component.
 */
package com.renlelio.android.store_reservation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.R
import javax.inject.Inject
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import common.ViewAllClickListener
import base.DataProvider
import contract.AppComponentContract
import reservation.ReservationView
import reservationdata.ReservationDetails
import reservationdi.ReservationComponent
import reservationdi.ReservationInjector
import reservationpager.ReservationPagerAdapter
import deeplink.DeepLinkProcessor

class ReservationDialog : BaseDialogFragment(), ReservationView, DialogInterface.OnKeyListener {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * When true, going back always returns to the product page; when false, it does so only from
     * page index 1.
     */
    var skipPagerBack = false

    lateinit var pager: ViewPager2
    lateinit var progressBar: View
    lateinit var tvTitle: TextView

    @Inject
    lateinit var deeplinkProcessor: DeepLinkProcessor

    /**
     * A single instance is created with the dialog and passed into each ReservationComponent built
     * by createReservationComponent.
     */
    val reservationDetails = ReservationDetails()

    override fun attachToPresenter(component: Any?) {
        (component as ReservationInjector).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflatedView = View.inflate(activity, R.layout.dialog_reservation, null) as ViewGroup

        val dialog = Dialog(requireActivity(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(inflatedView)
        dialog.setOnKeyListener(this)

        // The dialog's view is set here rather than returned from onCreateView, so onViewCreated
        // is called directly to bind the views before the dialog is returned.
        onViewCreated(inflatedView, savedInstanceState)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full screen in onStart, once the dialog's window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(R.id.pager)

        // Swiping is disabled, so pages change only through goToNextPage.
        pager.isUserInputEnabled = false

        pager.adapter = ReservationPagerAdapter(this)

        view.findViewById<View>(R.id.ibClose)
            .setOnClickListener(ViewAllClickListener(this, 11))

        tvTitle = view.findViewById(R.id.tvTitle)

        progressBar = view.findViewById(R.id.progress)
        progressBar.findViewById<View>(R.id.progress_img).startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.progress_rotation
            )
        )

        bindNoInternetView(view.findViewById<View>(R.id.no_internet))
        navController = NavHostFragment.findNavController(this)
    }

    override fun goToNextPage() {
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

    override fun handleBack() {
        // For example, when skipPagerBack is false, pressing back on page 0 only dismisses the
        // dialog, while on page 1 it first pops to the product page and then dismisses.
        if (!skipPagerBack) {
            if (pager.currentItem == 1) {
                navigateToPdp()
            }
        } else {
            navigateToPdp()
        }
        dismiss()
    }

    override fun clearTitle() {
        tvTitle.text = ""
    }

    override fun createReservationComponent(
        viewModelProvider: DataProvider<*, *, *>?,
        appComponentContract: AppComponentContract
    ) = ReservationComponent(appComponentContract, viewModelProvider, reservationDetails, null)

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun navigateToPdp() {
        // fails fast when the processor has not been injected
        val processor = deeplinkProcessor
        val controller = navController!!
        val pdpLabel = getString(R.string.pdp_fragment)
        // The last destination in the graph whose label matches the product page label is chosen.
        // When none matches, the id falls back to 0, and pop is non-inclusive, so a matched
        // destination stays on top.
        val pdpDestination = controller.graph.lastOrNull { it.label == pdpLabel }
        controller.popBackStack(pdpDestination?.id ?: 0, false)
    }

    override fun showCollectionOrDeliveryTitle() {
        tvTitle.text = getString(R.string.request_collection_or_delivery)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only ACTION_DOWN triggers handleBack, so one press runs it once; the matching
                // ACTION_UP returns false.
                when (event?.action) {
                    KeyEvent.ACTION_DOWN -> {
                        handleBack()
                        return true
                    }
                    else -> false
                }
            }

            else -> false
        }
    }
}
