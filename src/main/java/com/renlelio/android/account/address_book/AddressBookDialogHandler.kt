/*
 * Adapts four different callbacks to one single-argument function whose parameter means something
 * different for each [kind]: an error, an optional error, a product-list view, or a Context. Kinds
 * 0 to 2 return Unit. The last kind builds and returns an ImagePickerView, so callers must read
 * the result according to the kind they created.
 */
package com.renlelio.android.account.address_book

import android.content.Context
import androidx.compose.runtime.MutableState as d0_2
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.plp.PlpView
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.ui.views.ImagePickerView
import app.review.compose.DialogVisibilityAction

/** One-argument callback with two captured values; [kind] picks which callback runs. */
class AddressBookDialogHandler(val kind: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as AddressBookViewModel
            val addressModel = argument as AddressModel
            val error = o as Throwable
            // The retry callback is an AddressBookTaskAction of kind 0, so a retry saves the same
            // address model captured here again.
            viewModel.handleError(error, AddressBookTaskAction(0, viewModel, addressModel))
            Unit
        }
        1 -> {
            val activity = target as BaseActivity
            val runnable = argument as Runnable?
            val error = o as Throwable?
            if (error != null) {
                activity.diagnosticHelper.logThrowable(error)
            }
            activity.runAfterInit(runnable)
            Unit
        }
        2 -> {
            val colorSizeModel = target as ColorSizeModel
            val events = argument as CustomerNotifiableEvents?
            val view = o as PlpView
            view.showBravaZoPicker(colorSizeModel, events)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onAddImage = target as Function0<Unit>?
            val showDialog = argument as d0_2
            val context = o as Context
            val view = ImagePickerView(context)
            view.setAddImageClickListener(onAddImage)
            view.setRemoveImageFromPreviewClickListener(DialogVisibilityAction(0, showDialog))
            view
        }
    }
}
