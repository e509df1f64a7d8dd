/*
 * Shows a five-choice rating question in which the tapped choice becomes the single active radio
 * icon with only its caption shown, and copies that choice into the attached question model. Taps
 * and state restoration both go through updateSelection, the only place that repaints icons and
 * captions. The chosen index survives recreation through a parcelled SavedState that stores just
 * that integer, with -1 meaning nothing was chosen.
 */
package com.renlelio.android.product.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView
import questions.QuestionModel

class RatingQuestionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Marks that no choice has been made; restoration skips repainting when it sees this
         * value.
         */
        private val defaultValue = -1
    }

    private val ratingIcon1: ImageView
    private val ratingIcon2: ImageView
    private val ratingIcon3: ImageView
    private val ratingIcon4: ImageView
    private val ratingIcon5: ImageView
    private val nameView: JLTextView
    private val minValueView: JLTextView
    private val maxValueView: JLTextView
    /**
     * Icon and caption pairs in on-screen order, so a list index equals the zero-based rating
     * passed to updateSelection.
     */
    private val ratingItems: List<Pair<ImageView, TextView>>

    private var selectedRating = defaultValue

    init {
        // Inflating must come first, because every findViewById below looks inside the layout
        // added here.
        View.inflate(context, R.layout.view_rating_question, this)

        ratingIcon1 = findViewById(R.id.ivRating1)
        ratingIcon2 = findViewById(R.id.ivRating2)
        ratingIcon3 = findViewById(R.id.ivRating3)
        ratingIcon4 = findViewById(R.id.ivRating4)
        ratingIcon5 = findViewById(R.id.ivRating5)

        val name1: JLTextView = findViewById(R.id.tvRatingName1)
        val name2: JLTextView = findViewById(R.id.tvRatingName2)
        val name3: JLTextView = findViewById(R.id.tvRatingName3)
        val name4: JLTextView = findViewById(R.id.tvRatingName4)
        val name5: JLTextView = findViewById(R.id.tvRatingName5)

        nameView = findViewById(R.id.tvName)
        minValueView = findViewById(R.id.tvMinValue)
        maxValueView = findViewById(R.id.tvMaxValue)

        ratingItems = listOf(Pair(ratingIcon1, name1), Pair(ratingIcon2, name2), Pair(ratingIcon3, name3),
                Pair(ratingIcon4, name4), Pair(ratingIcon5, name5))

        // Indices are zero-based: the first icon selects rating 0 and the fifth selects 4.
        ratingIcon1.setOnClickListener { updateSelection(0) }
        ratingIcon2.setOnClickListener { updateSelection(1) }
        ratingIcon3.setOnClickListener { updateSelection(2) }
        ratingIcon4.setOnClickListener { updateSelection(3) }
        ratingIcon5.setOnClickListener { updateSelection(4) }
    }

    /**
     * Optional; while null, a selection changes only the visuals and the saved index.
     */
    var questionModel: QuestionModel? = null

    /**
     * Records the index, maps it to the model option at the same position and repaints all five
     * pairs. For example, updateSelection(2) activates the third icon, shows the third caption and
     * hides the others.
     */
    fun updateSelection(rating: Int) {
        selectedRating = rating
        questionModel?.let {
            // An index past the end of options, or null options, leaves selectedOption null rather
            // than throwing.
            it.selectedOption = it.options?.getOrNull(rating)
        }
        for (i in 0 until ratingItems.size) {
            val icon = if (i == rating) R.drawable.ic_radio_active else R.drawable.ic_radio_empty
            ratingItems[i].first.setImageDrawable(ContextCompat.getDrawable(context, icon))
            // INVISIBLE rather than GONE keeps each caption's space, so the row does not shift as
            // the selection moves.
            ratingItems[i].second.visibility = if (i == rating) View.VISIBLE else View.INVISIBLE
        }
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Only superState is handed up, since the parent class does not know this wrapper.
        super.onRestoreInstanceState(state.superState)

        selectedRating = state.rating
        // Repainting also rewrites questionModel.selectedOption if a model is already attached at
        // restore time.
        if (selectedRating != defaultValue) {
            updateSelection(selectedRating)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply { rating = selectedRating }
    }

    class SavedState : View.BaseSavedState {
        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        var rating: Int = defaultValue

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            rating = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(rating)
        }

        override fun describeContents() = 0

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
