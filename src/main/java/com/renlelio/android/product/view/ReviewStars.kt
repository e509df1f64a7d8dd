/*
 * Draws a five-star picker where tapping star n fills stars 1 through n, reports n to a listener
 * and hides any error message. showError switches every star to an error icon and asks a
 * CallbackQueue to reveal the error text; the next selection clears it. The rating and the error
 * flag are parcelled in SavedState, so recreation restores either the filled stars or the error
 * look.
 */
package com.renlelio.android.product.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView
import transitions.CallbackQueue

class ReviewStars(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val rootLayout: ConstraintLayout
    private val star1: ImageView
    private val star2: ImageView
    private val star3: ImageView
    private val star4: ImageView
    private val star5: ImageView
    private val errorView: JLTextView

    private val stars: List<ImageView>

    /**
     * Zero means nothing picked; taps set 1 to 5.
     */
    private var selectedRating = 0
    private var hasError: Boolean = false
    /**
     * Set through setOnRatingSelectedListener and dropped on detach.
     */
    private var ratingListener: ((rating: Int) -> Unit)? = null

    private val errorAnimator = CallbackQueue()

    init {
        View.inflate(context, R.layout.view_review_stars, this)

        rootLayout = findViewById(R.id.reviewStartRoot)
        star1 = findViewById(R.id.star1)
        star2 = findViewById(R.id.star2)
        star3 = findViewById(R.id.star3)
        star4 = findViewById(R.id.star4)
        star5 = findViewById(R.id.star5)
        errorView = findViewById(R.id.tvError)

        stars = listOf(star1, star2, star3, star4, star5)

        star1.setOnClickListener { selectRating(1) }
        star2.setOnClickListener { selectRating(2) }
        star3.setOnClickListener { selectRating(3) }
        star4.setOnClickListener { selectRating(4) }
        star5.setOnClickListener { selectRating(5) }
    }

    fun getSelected() = selectedRating

    /**
     * The listener runs before selectedRating changes, so a getSelected call inside it still
     * returns the previous value. With rating 3, indices 0 to 2 get the full star and 3 and 4 the
     * empty one; rating 0 empties all.
     */
    fun selectRating(rating: Int) {
        hasError = false
        ratingListener?.invoke(rating)
        selectedRating = rating
        // Hidden directly rather than through errorAnimator, so the error text disappears at once.
        errorView.visibility = View.INVISIBLE
        for (i in 0 until stars.size) {
            val icon = if (i < rating) R.drawable.ic_star_full else R.drawable.ic_star_empty
            stars[i].setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels pending error work and releases the listener so neither outlives the detached
        // view.
        errorAnimator.cancel()
        ratingListener = null
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        selectedRating = state.rating
        hasError = state.hasError
        // Restoring a non-error state goes through selectRating, so a listener that is already set
        // is invoked again with the restored rating.
        if (hasError) {
            showError()
        } else {
            selectRating(state.rating)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            rating = selectedRating
            hasError = this@ReviewStars.hasError
        }
    }

    fun setOnRatingSelectedListener(listener: ((rating: Int) -> Unit)) {
        this.ratingListener = listener
    }

    fun showError() {
        hasError = true
        // Skips the reveal when the message is already visible, so repeated calls do not request
        // it twice.
        if (errorView.visibility != View.VISIBLE) errorAnimator.show(errorView, rootLayout)
        stars.forEach {
            // selectedRating is kept, so getSelected still reports the last pick while the error
            // shows.
            it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_empty_error))
        }
    }

    class SavedState : View.BaseSavedState {
        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        var rating: Int = 0
        var hasError: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            rating = parcel.readInt()
            // The Boolean is stored as one byte, 1 for true, matching writeToParcel; fields must
            // be read in the same order they are written.
            hasError = parcel.readByte() == 1.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(rating)
            parcel.writeByte((if (hasError) 1 else 0).toByte())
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
