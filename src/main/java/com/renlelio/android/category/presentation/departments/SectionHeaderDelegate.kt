/*
 * Binds department section headers in the RecyclerView through an AdapterDelegate keyed
 * "DEPARTMENT_SECTION_HEADER". Creation inflates item_section_header and caches its title view,
 * and each bind copies the item's label into that view.
 */
package com.renlelio.android.category.presentation.departments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import category.model.CategorySectionUiModel
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.category.R

class SectionHeaderDelegate :
    AdapterDelegate<List<ViewTypes>>("DEPARTMENT_SECTION_HEADER") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts require the host to send only SectionViewHolder instances and
        // CategorySectionUiModel items here.
        val viewHolder = holder as SectionViewHolder
        val uiModel = items[position] as CategorySectionUiModel
        viewHolder.titleView.text = uiModel.label
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionViewHolder(AdapterDelegate.inflate(parent, R.layout.item_section_header))
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view is looked up once per holder and reused on each bind.
         */
        val titleView = itemView.findViewById<TextView>(R.id.title_view)
    }
}
