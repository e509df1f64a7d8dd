/*
 * Shows selected tags as Material chips in a horizontally scrolling row, with a clear-all chip
 * first. addTagChip inserts a chip for each label not yet shown and wires its close icon to remove
 * that tag; clearTags rebuilds the group with only the clear-all chip. Both report to listener,
 * which has to be set before a chip is closed or cleared.
 */
package com.renlelio.android.plp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.renlelio.android.R
import tagmodels.TagItem

class TagGroupView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, DEFAULT_STYLE_ATTR) {
    var chipGroup: ChipGroup
    /**
     * Duplicates are judged by label, so two TagItems that share a label count as the same tag.
     */
    private val selectedTags = ArrayList<String>()
    lateinit var listener: TagGroupListener

    init {
        inflate(context, R.layout.view_tag_group, this)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        chipGroup = findViewById(R.id.chipGroup)
        addClearTagsChip()
    }

    /**
     * When the label is already present nothing is added, but the close listener is still set on
     * the given view.
     */
    fun addTagChip(tag: TagItem, view: View) {
        val chip = view as Chip
        if (!selectedTags.contains(tag.label)) {
            chip.text = tag.label
            chip.isCloseIconVisible = true
            // Index 1 keeps the clear-all chip in first place
            chipGroup.addView(chip, 1)
            selectedTags.add(tag.label)
        }
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(chip)
            selectedTags.remove(tag.label)
            listener.onTagRemoved(tag)
        }
    }

    /**
     * Appends to the end of the group; the index 1 used in addTagChip depends on this chip sitting
     * at index 0.
     */
    fun addClearTagsChip() {
        val clearAllChip = LayoutInflater.from(context)
            .inflate(R.layout.item_clear_tags_tag_group, this, false) as Chip
        clearAllChip.setOnClickListener { clearTags() }
        chipGroup.addView(clearAllChip)
    }

    fun clearTags() {
        // The clear-all chip is removed too and then added back. The listener is told only when
        // some tags were selected.
        chipGroup.removeAllViews()
        addClearTagsChip()
        if (selectedTags.isNotEmpty()) {
            selectedTags.clear()
            listener.onTagsCleared()
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr; zero means no theme attribute supplies default styles.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }

    interface TagGroupListener {
        fun onTagsCleared()
        fun onTagRemoved(tag: TagItem)
    }
}
