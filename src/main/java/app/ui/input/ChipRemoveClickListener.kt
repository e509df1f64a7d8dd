/*
 * Handles a tap on a chip's remove control. It drops the chip's model from the group's list,
 * removes the chip, and then reports the model through onRemoved.
 */
package app.ui.input

import android.view.View
import com.google.android.material.chip.Chip
import com.renlelio.android.ui.databinding.ViewJlChipGroupBinding
import com.renlelio.android.ui.model.ChipModel
import com.renlelio.android.ui.views.JLChipGroupView

class ChipRemoveClickListener(
    private val chipGroupView: JLChipGroupView,
    private val chipModel: ChipModel,
    private val chipBinding: ViewJlChipGroupBinding,
    private val chip: Chip
) : View.OnClickListener {

    override fun onClick(v: View?) {
        chipGroupView.run {
            chipModels.remove(chipModel)
            // When this chip is the group's only child, the whole group is cleared through
            // removeAllChips(false) rather than by removing one view.
            if (chipBinding.chipGroup.childCount == 1) {
                removeAllChips(false)
            } else {
                chipBinding.chipGroup.removeView(chip)
            }
            onRemoved.invoke(chipModel)
        }
    }
}
