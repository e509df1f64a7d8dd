/*
 * Clears the other filter chips when one changes, apart from the first chip, and reports each
 * change to onItemChecked as a wrapped value.
 */
package app.review.ui

import android.widget.CompoundButton
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.renlelio.android.review.presentation.view.ReviewsFiltersChipGroup
import app.reviews.ReviewsFilterOptionUiModel
import app.valuetypes.ValueWrapper

class ReviewFilterChipListener(
    private val filtersGroup: ReviewsFiltersChipGroup,
    private val chip: Chip,
    private val item: ReviewsFilterOptionUiModel,
    private val onItemChecked: (ValueWrapper) -> Unit,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(filtersGroup) {
            // Chips are matched by text, so any chip whose text equals item's text is left
            // unchanged, along with the first.
            chipGroup.children.forEachIndexed { index, child ->
                val otherChip = child as Chip
                // the first chip is never unchecked here
                if (index != 0 && otherChip.text != item.text) otherChip.isChecked = false
            }
        }

        chip.isChecked = isChecked
        // A checked chip reports OtherValue of the item text, and an unchecked one reports
        // StringValue.
        onItemChecked.invoke(item.run { if (isChecked) ValueWrapper.OtherValue(text) else ValueWrapper.StringValue(text) })
    }
}
