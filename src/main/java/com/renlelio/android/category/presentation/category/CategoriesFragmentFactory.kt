package com.renlelio.android.category.presentation.category

import app.adapter.DiffListAdapter

/**
 * Adds nothing to DiffListAdapter; viewType is passed straight through to it.
 */
class CategoriesFragmentFactory(viewType : Int) : DiffListAdapter(viewType)
