package app.shop.client.ui.widget.dialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The app's material dialog builder, which its alerts start from. The flag says whether back and
 * outside taps cancel the dialog; an alert that needs otherwise sets it again on the builder.
 */
open class StyledMaterialDialogBuilder(context: Context, cancelable: Boolean) : MaterialDialog.Builder(context) {

    init {
        cancelable(cancelable)
    }
}
