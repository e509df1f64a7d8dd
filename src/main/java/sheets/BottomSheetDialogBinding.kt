package sheets

import androidx.fragment.app.DialogFragment
import app.navigation.BottomSheetBackController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Hands [dialog]'s back dispatcher and the sheet's behavior to the fragment's back controller, so a back
 * gesture drives the sheet; with no behavior to take it, back closes the sheet.
 */
fun <F> F.bindBottomSheetDialog(dialog: BottomSheetDialog, getBottomSheetBehavior: () -> BottomSheetBehavior<*>?)
    where F : DialogFragment, F : BottomSheetBackController {
    attach(dialog.onBackPressedDispatcher, lifecycle, { dismiss() }, getBottomSheetBehavior)
}
