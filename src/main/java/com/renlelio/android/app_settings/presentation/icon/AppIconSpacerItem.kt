/*
 * Declares a spacer list item that passes its view type to DiffListAdapter.
 */
package com.renlelio.android.app_settings.presentation.icon

import app.adapter.DiffListAdapter

class AppIconSpacerItem(
    viewType: Int,
) : DiffListAdapter(viewType)
