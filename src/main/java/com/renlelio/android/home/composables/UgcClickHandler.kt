/*
 * Turns UGC actions into zero-argument callbacks: one reports a button click as a
 * ClickDestination, and the other closes the preview dialog and clears the preview image.
 */
package com.renlelio.android.home.composables

import app.navigation.ClickDestination
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ui.model.ButtonData
import androidx.compose.runtime.MutableState

class UgcClickHandler(
    private val onResult: (ClickDestination) -> Unit,
    private val data: ButtonData,
    private val component: UgcComponentDataModel
) : Function0<Unit> {
    /**
     * No position is passed, so the destination comes only from the button data.
     */
    override fun invoke() {
        onResult(
            ClickDestination(
                destination = data.destination,
                clickOrigin = component.clickOrigin,
                position = null
            )
        )
    }

}

/**
 * All three captured values are shared with the caller, so invoking this changes state the caller
 * also reads.
 */
class UgcPreviewDismissHandler(private val onPreviewImageChange: (String) -> Unit, private val showDialog: MutableState<Boolean>, private val previewImage: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // The dialog is hidden first, then the held image is cleared, and then the caller is given
        // the same empty string.
        showDialog.value = false
        previewImage.value = ""
        onPreviewImageChange("")
    }
}
