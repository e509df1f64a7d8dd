package app.barcode.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.compose2.getColorInt
import com.renlelio.android.account.address_form.AddressFormActionClickListener

class BarcodeDialogShowListener(private val dialog: AlertDialog,
                                private val host: BarcodeEntryDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Dialog buttons exist only once it is shown, so this replaces the positive click listener
        // given in createDialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(AddressFormActionClickListener(host, 5))
        if (dialog.isShowing) {
            // Starts disabled; BarcodeTextWatcher enables it once the field holds text.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialog.context.getColorInt(R.color.manatee))
        }
    }
}
