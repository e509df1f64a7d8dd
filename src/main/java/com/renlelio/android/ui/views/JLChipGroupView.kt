/*
 * A horizontally scrolling chip row without scrollbars, backed by a list of chip models that
 * mirrors the chips shown. addChips inflates one chip per new model, and close taps remove both
 * the chip and its model, then report through onRemoved and, once the row is empty, through
 * onRemovedAll. removeAllChips can clear with or without that last callback, and updateChips
 * replaces the content without any callback.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.databinding.ViewJlChipBinding
import com.renlelio.android.ui.databinding.ViewJlChipGroupBinding
import com.renlelio.android.ui.model.ChipModel

class JLChipGroupView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    private val binding: ViewJlChipGroupBinding by viewBinding(CreateMethod.BIND)

    private val chipModels = arrayListOf<ChipModel<*>>()

    var onClicked: (ChipModel<*>) -> Unit = {}

     var onRemoved: (ChipModel<*>) -> Unit = {}
     var onRemovedAll: () -> Unit = {}


    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    fun addChips(chipModelList: List<ChipModel<*>>) {
        chipModelList.forEach { chipModel ->
            val chip = ViewJlChipBinding
                .inflate(LayoutInflater.from(context), this, false)
                .chip
                .apply {
                    setChipBackgroundColorResource(chipModel.backgroundColorRes)
                }
            // Models already present, compared by equals, are skipped, so a repeated model yields
            // no second chip.
            if (!chipModels.contains(chipModel)) {
                chip.text = chipModel.name
                chip.isCloseIconVisible = chipModel.closeIconVisible
                // Index 0 puts each new chip first, so a list A, B, C shows as C, B, A.
                binding.chipGroup.addView(chip, 0)

                chipModels += chipModel

                if (chipModel.clickable) {
                    chip.setOnClickListener {
                        onClicked(chipModel)
                    }
                }
            }

            chip.setOnCloseIconClickListener {
                binding.chipGroup.removeView(chip)
                chipModels -= chipModel
                onRemoved(chipModel)

                if (isChipListEmpty())
                    onRemovedAll()
            }
        }
    }

    fun isChipListEmpty(): Boolean = binding.chipGroup.childCount == 0

    fun removeAllChips(silent: Boolean) {
        binding.chipGroup.removeAllViews()
        // onRemovedAll fires only when there were models to clear and silent is false.
        if (chipModels.isNotEmpty()) {
            this.chipModels.clear()
            if (!silent)
                onRemovedAll()
        }
    }

    fun updateChips(chipModelList: List<ChipModel<*>>) {
        binding.chipGroup.removeAllViews()
        chipModels.clear()
        this.addChips(chipModelList)
    }

}
