/*
 * Debounces address lookups as the lookup field's text changes. Each call clears the field's
 * error. Input shorter than the finder's minimum length hides suggestions and cancels the pending
 * lookup. Longer input replaces the pending lookup with one submitted 500 ms later, so only the
 * latest can run.
 */
package com.renlelio.android.account.address_form

import android.os.Build
import android.os.Message
import com.renlelio.android.account.databinding.FragmentAddressFormBinding
import address.form2.AddressFormValidationRules

class AddressFormValidationInvoker(
    val binding: FragmentAddressFormBinding,
    val validationRules: AddressFormValidationRules,
    val fragment: AddressFormFragment,
) : Function4<CharSequence?, Int, Int, Int, Unit> {

    /**
     * Tag of the currently scheduled lookup; removeCallbacksAndMessages(token) removes only
     * messages carrying that object.
     */
    private var pendingLookupToken: Any? = null

    override fun invoke(
        p1: CharSequence?,
        p2: Int,
        p3: Int,
        p4: Int,
    ) {
        // Hide any errors.
        binding.textInput1.clearError()

        // Validate address, submitting valid input on a delayed post.
        if (p1.isNullOrEmpty() || p1.length < validationRules.addressFinderRule.minLength) {
            fragment.setSuggestionsVisible(false)
            pendingLookupToken?.let { binding.textInput1.handler?.removeCallbacksAndMessages(it) }
            pendingLookupToken = null
        } else {
            // Cancel the pending lookup and post a new one tagged with a fresh token.
            val lookupInput = binding.textInput1
            pendingLookupToken?.let { lookupInput.handler.removeCallbacksAndMessages(it) }
            val handler = lookupInput.handler
            // The token is the fragment's counter after incrementing, e.g. 4 becomes 5, and the
            // next call removes the lookup tagged 5 before posting one tagged 6.
            val token: Any = ++fragment.addressTextSelectionIndex
            pendingLookupToken = token
            val submitLookup = Runnable { fragment.submitAddressLookUpActionTextChanged(p1) }
            // Before API 28 there is no postDelayed taking a token, so a Message carrying the
            // runnable gets the token in obj by hand, tagging it the same way.
            if (Build.VERSION.SDK_INT >= 28) {
                handler.postDelayed(submitLookup, token, 500L)
            } else {
                val message = Message.obtain(handler, submitLookup)
                message.obj = token
                handler.sendMessageDelayed(message, 500L)
            }
        }
    }
}
