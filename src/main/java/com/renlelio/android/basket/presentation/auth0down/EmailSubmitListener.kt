/*
 * Sends the dialog's current input text to the view model when the submit button is clicked.
 */
package com.renlelio.android.basket.presentation.auth0down

import android.view.View
import com.renlelio.android.basket.databinding.DialogAuth0DownBinding

class EmailSubmitListener(
    private val fragment: Auth0DownDialogFragment,
    private val binding: DialogAuth0DownBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The text is read when the click happens.
        fragment.viewModelDelegate.value.onEmailInputSubmitted(email = binding.inputComposite.getText())
    }
}
