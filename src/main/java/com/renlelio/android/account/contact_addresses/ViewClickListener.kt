/*
 * Like ActionClickListener, a click runs the handler chosen by kind against the target cast to
 * that kind's type, and otherwise invokes the target as a no-argument function. Kind 0 clears the
 * address selection, kind 1 forwards the primary button press, kind 2 opens a fixed web page in
 * the browser, and kind 3 sends a barcode-scanner tracking event before opening the scanner.
 */
package com.renlelio.android.account.contact_addresses

import android.view.View
import com.renlelio.android.account.password_change.presentation.PasswordChangeFragment
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.home.HomeFragment

// Shared click listener: [kind] selects which handler runs against the captured [target].
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = target as ContactAddressesViewModel
                viewModel.selectAddress("", false)
            }
            1 -> {
                val fragment = target as PasswordChangeFragment
                fragment.viewModel.onPrimaryButtonClicked()
            }
            2 -> {
                val fragment = target as MyJLCardFragment
                val browserLauncher = fragment.browserLauncher
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this kind must only fire while the fragment is shown.
                val activity = fragment.requireActivity()
                browserLauncher.openUrl(activity, "https://staff-portal.example/home/discount-policy", true)
            }
            3 -> {
                val fragment = target as HomeFragment
                val viewModel = fragment.viewModel
                val identifiers = viewModel.trackingIdentifiers
                val homeTracker = viewModel.homeTracker
                // The tracking identifiers may be null, and in that case the event is still
                // prepared and sent, with a null ID.
                val barcodeScannerButtonTrackingID = identifiers?.barcodeScannerButtonTrackingID
                val eventSender = homeTracker.eventSender
                eventSender.prepareEvent(
                    1,
                    barcodeScannerButtonTrackingID,
                    "barcodeScanner",
                    "homepage: show barcode scanner"
                )
                eventSender.send()
                fragment.navigator.openBarcodeScanner(false, false)
            }
            else -> {
                val clickCallBack = target as Function0<*>
                clickCallBack.invoke()
            }
        }
    }

}
