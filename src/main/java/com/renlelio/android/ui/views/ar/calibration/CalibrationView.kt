/*
 * Shows a calibration message with an animation, and everything is driven by assigning
 * calibrationViewType. The setter reveals the view, fills the text from the type and loads the
 * animation asset, while updateView and stopAnimation start and cancel playback. The chosen type
 * survives recreation: it is parcelled after the superclass state in SavedState and reassigned on
 * restore, which reruns the setter.
 */
package com.renlelio.android.ui.views.ar.calibration

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewCalibrationBinding
import com.renlelio.android.ui.model.ar.CalibrationViewType
import app.ui.compose2.getColorInt

class CalibrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding by viewBinding(ViewCalibrationBinding::class.java, true)

    init {
        setBackgroundColor(context.getColorInt(R.color.srgb_1))
    }

    /**
     * Visibility is set to true before the when so that the else branch, reached by any type other
     * than the three listed, can hide the whole view again. By then the message text has already
     * been set.
     */
    var calibrationViewType: CalibrationViewType = CalibrationViewType.HORIZONTAL
        set(value) {
            field = value
            isVisible = true
            binding.messageText.isVisible = true
            binding.animationView.isVisible = true
            binding.messageText.text = value.getStringForTip(context)

            // All three handled types load the same asset file, so only the message text tells
            // them apart.
            when (value) {
                CalibrationViewType.HORIZONTAL -> {
                    binding.animationView.setAnimation("animation_perspective_calibration.json")
                }
                CalibrationViewType.VERTICAL -> {
                    binding.animationView.setAnimation("animation_perspective_calibration.json")
                }
                CalibrationViewType.CEILING -> {
                    binding.animationView.setAnimation("animation_perspective_calibration.json")
                }
                else -> isVisible = false
            }
        }

    /** Plays the current type's animation while the view is shown. */
    fun updateView() {
        if (isVisible) binding.animationView.playAnimation()
    }

    fun stopAnimation() {
        binding.animationView.cancelAnimation()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Assigning the type goes through the setter, so a restored view is shown and loaded again
        // but not played. Playback still needs a call to updateView.
        calibrationViewType = state.calibrationViewType

    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), calibrationViewType)
    }

    class SavedState : BaseSavedState {

        val parcelable: Parcelable?
        val calibrationViewType: CalibrationViewType

        constructor(parcelable: Parcelable?, calibrationViewType: CalibrationViewType) : super(
            parcelable
        ) {
            this.parcelable = parcelable
            this.calibrationViewType = calibrationViewType
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The field order here must match createFromParcel: the wrapped parcelable first, then
            // the type.
            dest.writeParcelable(parcelable, flags)
            calibrationViewType.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = CalibrationViewSavedStateCreator()
        }

        class CalibrationViewSavedStateCreator : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                // The class loader of SavedState is passed so the nested parcelable can be
                // rebuilt.
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    CalibrationViewType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
