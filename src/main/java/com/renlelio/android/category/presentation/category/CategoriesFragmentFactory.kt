package com.renlelio.android.category.presentation.category

import app.adapter.DiffListAdapter
import app.category.ui.CategoryBannerDelegate
import app.category.ui.CategorySectionDelegate
import app.imageloading.PicassoImageLoader
import category.model.SubCategoryUiModel

/**
 * viewType is passed straight through to DiffListAdapter; the second constructor adds the rows' delegates.
 */
class CategoriesFragmentFactory(viewType : Int) : DiffListAdapter(viewType) {

    /** The categories list: its banner, section headers and sub-category rows. */
    constructor(picassoImageLoader: PicassoImageLoader, categoryClickListener: (SubCategoryUiModel) -> Unit) : this(0) {
        this += CategoryBannerDelegate(picassoImageLoader)
        this += CategorySectionDelegate()
        this += CategoriesSubCategoryAdapter(categoryClickListener)
    }
}
