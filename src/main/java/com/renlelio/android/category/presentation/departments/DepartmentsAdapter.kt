package com.renlelio.android.category.presentation.departments

import app.adapter.DiffListAdapter

/**
 * Adds nothing to DiffListAdapter; spanSize passes straight through.
 */
class DepartmentsAdapter(spanSize: Int) : DiffListAdapter(spanSize)
