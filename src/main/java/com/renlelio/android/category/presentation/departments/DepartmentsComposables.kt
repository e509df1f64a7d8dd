package com.renlelio.android.category.presentation.departments

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.category.model.CategoryPage
import app.category.model.Element
import app.imageloading.PicassoImageLoader
import app.ui.compose2.JLAppBar
import com.renlelio.android.category.presentation.category.composables.CategoriesComposable
import com.renlelio.android.core.base.fragment.BaseFragment

/** The departments screen's app bar. */
@Composable
fun BaseFragment.DepartmentsHeader(@Suppress("UNUSED_PARAMETER") stateHandle: SavedStateHandle) = JLAppBar()

/** The v4 departments page: its sections, each element opening its destination. */
@Composable
fun DepartmentsFooter(
    categoryPage: CategoryPage,
    @Suppress("UNUSED_PARAMETER") picassoImageLoader: PicassoImageLoader,
    onDepartmentClicked: (Element) -> Unit,
    @Suppress("UNUSED_PARAMETER") onInFocusClicked: () -> Unit,
) = CategoriesComposable(categoryPage = categoryPage, onElementClicked = onDepartmentClicked)
