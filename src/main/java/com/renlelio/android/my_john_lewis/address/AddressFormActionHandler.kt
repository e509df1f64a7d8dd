/*
 * The kind set at construction picks one branch. The two captured arguments are cast back to that
 * branch's types, and the argument passed to invoke supplies that branch's runtime value or view.
 * Casts are unchecked until invoke runs, so a kind paired with arguments of the wrong types fails
 * with ClassCastException only when the callback fires.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.S0_2
import androidx.compose.runtime.MutableState as d0_2
import androidx.compose.ui.text.AnnotatedString
import app.button2.UnderlineButtonModel
import com.renlelio.android.notifyWhenAvailable.domain.model.Validation
import com.renlelio.android.plp.PlpView
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton
import notifyform.NotifyWhenAvailableForm
import validation.EmailValidator
import validationimpl.EmailValidatorImpl

/** Single-argument callbacks shared by several screens; [kind] selects which one runs. */
class AddressFormActionHandler(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(p1: Any?): Any = when (kind) {
        // p1 is the chosen salutation index. An index outside the list throws, and an empty list
        // makes last() throw.
        0 -> {
            val state = arg0 as AddressFormViewModel.AddressFormUiState.ShowAddressForm
            val salutationList = arg1 as List<*>
            val index = p1 as Int
            state.address.setTitle(
                if (salutationList.last() != salutationList[index]) {
                    salutationList[index] as String
                } else {
                    ""
                },
            )
            Unit
        }
        // Updates a JLButton from the current values of the notify form.
        1 -> {
            val form = arg0 as NotifyWhenAvailableForm
            // This must be an EmailValidatorImpl, because the later cast throws for any other
            // validator.
            val emailValidator = arg1 as EmailValidator
            val button = p1 as JLButton
            val email = form.email.value
            val isEmailSelected = form.isEmailSelected.value
            // validText already requires the email option, so a non-empty valid email counts even
            // when the other option is also ticked.
            val validText = isEmailSelected && email.length > 0 &&
                (emailValidator as EmailValidatorImpl).isValid(
                    email,
                )
            val isOtherOptionSelected = form.isOtherOptionSelected.value
            // This works out to VALID when validText holds, or when only the other option is
            // ticked. For example, with both options ticked and an empty email, the result is
            // INVALID.
            when {
                (isOtherOptionSelected && !isEmailSelected) -> Validation.VALID
                (isOtherOptionSelected && validText) -> Validation.VALID
                (!isOtherOptionSelected && validText) -> Validation.VALID
                else -> Validation.INVALID
            }.let {
                button.isEnabled = it == Validation.VALID
                // The progress state follows isSubmitting whether or not the form is valid.
                button.setProgress(form.isSubmitting.value)
            }
            Unit
        }
        // Shows the captured SKU image on the PLP view that is passed in.
        2 -> {
            val skuId = arg0 as String
            val imageUrl = arg1 as String
            (p1 as PlpView).showSkuImage(skuId, imageUrl)
            Unit
        }
        // Runs when a keyboard action fires. It reads the captured state's value at that moment,
        // not the value it had when the handler was built.
        3 -> {
            val function = arg0 as Function1<Any?, Any?>
            val input: S0_2 = arg1 as d0_2
            p1 as KeyboardActionScope
            function.invoke(input.value)
            Unit
        }
        // The captured item is passed on. The incoming item is only cast, never forwarded.
        4 -> {
            val function = arg0 as Function1<UgcComponentItemModel, Any?>
            val ugcImage = arg1 as UgcComponentItemModel
            p1 as UgcComponentItemModel
            function.invoke(ugcImage)
            Unit
        }
        5 -> {
            val annotatedString = arg0 as AnnotatedString
            val onClick = arg1 as Function0<Any?>
            val offset = p1 as Int
            // onClick runs only when c, given the same offset for both bounds and the tag "URL",
            // returns a non-empty result.
            if (annotatedString.c(offset, offset, "URL").firstOrNull() != null) onClick()
            Unit
        }
        // Underline button handler
        else -> {
            val underlineButtonModel = arg0 as UnderlineButtonModel
            val onViewBound = arg1 as Function1<UnderlineButton, Any?>?
            val button = p1 as UnderlineButton
            // The model is bound before onViewBound runs, so the callback sees a configured
            // button. A null onViewBound leaves only the binding.
            button.bindModel(underlineButtonModel)
            onViewBound?.invoke(button)
            Unit
        }
    }
}
