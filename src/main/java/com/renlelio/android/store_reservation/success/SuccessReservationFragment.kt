/*
 * Shows the confirmation screen after a store reservation succeeds and acts as the SuccessView
 * that a presenter fills in through setters for the reference number, product info, store name and
 * contact details. createComponent builds a SuccessComponent, and attachComponent then hands this
 * fragment to it. Contact lines are formatted from string resources, and the customer's email and
 * phone are drawn in the FontHolder typeface through highlightText. Both the continue-shopping
 * button and a refresh request end in closeScreen(4). Every setter looks up its view through
 * requireView, so it must run only while the fragment has a view.
 */
package com.renlelio.android.store_reservation.success

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.navigation.NavArgs
import androidx.navigation.fragment.NavHostFragment
import app.shop.client.core.component.AppComponentHost
import app.shop.client.core.contract.AppComponentContract
import app.shop.client.reservation.R
import app.shop.client.reservation.di.SuccessComponent
import app.shop.client.reservation.success.SuccessPresenterImpl
import app.shop.client.reservation.success.SuccessView
import app.shop.client.reservation.success.SuccessViewCommands
import app.shop.client.ui.widget.CustomTypefaceSpan
import app.shop.client.ui.widget.FontHolder
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView

class SuccessReservationFragment : StateFragment(), SuccessView {

    override fun getContentLayoutId() = R.layout.fragment_reservation_success

    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract) =
            SuccessComponent.create(appComponentContract, appComponentHost)

    /**
     * No NavArgs are derived from the arguments bundle for this screen.
     */
    override fun createSavedStateProvider(arguments: Bundle): NavArgs? = null

    override fun attachComponent(component: Any) {
        (component as SuccessComponent).attach(this)
    }

    override fun setReferenceNumber(referenceNumber: String?) {
        requireView().findViewById<JLTextView>(R.id.tvReferenceNumber).text = referenceNumber
    }

    override fun setProductInfo(productInfo: String) {
        requireView().findViewById<JLTextView>(R.id.tvProductInfo).text = productInfo
    }

    /**
     * A refresh does not reload anything: it closes the screen with the same closeScreen(4) call
     * as returnToShopping and returns true whatever the refresh flag is.
     */
    override fun canRefresh(refresh: Boolean): Boolean {
        closeScreen(4)
        return true
    }

    override fun setProductId(productId: String) {
    }

    override fun shouldUseActionBar(): Boolean = false

    override fun getTitle(): String = ""

    /**
     * The runnable runs only when the network is available, after the progress indicator is shown.
     * Offline it is dropped, and a null runnable still shows progress.
     */
    override fun postOnReady(runnable: Runnable?) {
        if (isNetworkAvailable) {
            showProgress()
            runnable?.run()
        }
    }

    fun highlightText(spannable: SpannableString, highlight: String) {
        val start = spannable.indexOf(highlight)
        val end = start + highlight.length
        val typeFace = FontHolder.get(context).typeface
        spannable.setSpan(CustomTypefaceSpan(typeFace), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the fragment's NavController in the inherited store property.
        store = NavHostFragment.findNavController(this)
        // The click goes through the presenter's view-command queue rather than calling
        // returnToShopping directly. The cast requires the presenter to be a SuccessPresenterImpl,
        // otherwise it throws ClassCastException.
        requireView().findViewById<JLButton>(R.id.btnContinueShopping).setOnClickListener {
            // run the command on the attached view, or queue it until a view is attached
            val viewCommands = (presenter as SuccessPresenterImpl).viewCommands as SuccessViewCommands
            val command: (SuccessView) -> Unit = { it.returnToShopping() }
            val attachedView = viewCommands.view
            if (attachedView != null) {
                command(attachedView)
            } else {
                viewCommands.pendingCommands.add(command)
            }
        }
    }

    override fun returnToShopping() {
        closeScreen(4)
    }

    /**
     * Each line is formatted with the value inserted into the resource string, and that same value
     * is then highlighted inside the result.
     */
    override fun setConfirmationInfo(email: String, phoneNumber: String) {
        val textEmail = SpannableString(resources.getString(R.string.email_will_be_sent_shortly, email))
        highlightText(textEmail, email)
        requireView().findViewById<JLTextView>(R.id.tvCustomerEmail).text = textEmail

        val textPhoneNumber = SpannableString(resources.getString(R.string.partner_will_call_you, phoneNumber))
        highlightText(textPhoneNumber, phoneNumber)
        requireView().findViewById<JLTextView>(R.id.tvRecallInfo).text = textPhoneNumber
    }

    override fun setStoreName(storeName: String) {
        requireView().findViewById<JLTextView>(R.id.tvStoreName).text = resources
                .getString(R.string.at_store, storeName)
    }

}
