/*
 * Wraps EnterAddressComponent in a full-width column under a titled dialog header, passing the
 * address, errors, saving flag and callbacks straight through. The header's back action calls
 * onSave and its close action calls onCancel, so leaving by back saves the form.
 */
package app.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import address.form.AddressFormFieldsErrors
import app.compose.AppTheme
import app.ui.callbacks.TitledDialog
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.address.EnterAddressComponent

@Composable
fun EnterAddressForm(
    editedAddress: AddressModel,
    isEditMode: Boolean,
    isSaving: Boolean,
    addressErrors: AddressFormFieldsErrors,
    titleDropDownList: List<String>,
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {},
    openPrivacyNoticeLink: () -> Unit,
    onFieldChanged: (AddressModel) -> Unit = { },
    onTitleChanged: (Boolean, AddressModel) -> Unit = NoOpAddressSelectionCallback,
) {
    Column(modifier = Modifier.background(AppTheme.backgroundColors.primary).fillMaxWidth()) {
        // The title shows the edit label in edit mode and the select-address label otherwise. The
        // string template only wraps that choice.
        TitledDialog(
            title = "${
                if (isEditMode) stringResource(app.ui.R.string.edit)
                else stringResource(R.string.please_select_address)
            }",
            isParabolaLogoVisible = true,
            onBackClick = onSave,
            onCloseClick = onCancel
        )

        // onFieldChanged is wrapped in a forwarding lambda. onTitleChanged is passed as it is and
        // defaults to NoOpAddressSelectionCallback, which ignores title changes.
        EnterAddressComponent(
            address = editedAddress,
            titleDropDownList = titleDropDownList,
            isEditMode = isEditMode,
            isSaving = isSaving,
            addressErrors = addressErrors,
            openPrivacyNoticeLink = openPrivacyNoticeLink,
            onFieldChanged = { onFieldChanged.invoke(it) },
            onTitleChanged = onTitleChanged,
        )
    }
}
