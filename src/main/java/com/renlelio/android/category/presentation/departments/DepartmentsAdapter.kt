/*
 * Builds the departments grid adapter on DiffListAdapter. The secondary constructor passes 0 to
 * the primary one and registers three delegates: a footer stub, section headers and category
 * tiles. The tiles send clicks to the given callback and load images with the given Picasso
 * loader.
 */
package com.renlelio.android.category.presentation.departments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiffListAdapter
import app.adapter.delegate.AdapterDelegate
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import category.model.CategoryUiModel

class DepartmentsAdapter(spanSize: Int) : DiffListAdapter(spanSize) {

    /** The departments grid: the mapper's footer stub, section headers and department tiles. */
    constructor(onDepartmentClicked: (CategoryUiModel) -> Unit, picassoImageLoader: PicassoImageLoader) : this(0) {
        this += FooterStubDelegate()
        this += SectionHeaderDelegate()
        this += CategoryAdapterDelegate(picassoImageLoader, onDepartmentClicked)
    }

    /** The footer stub ([ViewTypes.CATEGORY_FOOTER]) takes no room in the grid. */
    private class FooterStubDelegate : AdapterDelegate<List<ViewTypes>>(ViewTypes.CATEGORY_FOOTER) {
        /**
         * A bare View with no content is enough, because the footer stub only needs a holder to
         * exist.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        /**
         * Binding does nothing because the stub view has nothing to fill.
         */
        override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {}
    }
}
