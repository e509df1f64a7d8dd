/*
 * Describes an offers list with a data source, light and dark list styles, and tiles that are null
 * by default.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.home.DataSource

data class OffersListSection(
    var dataSource: DataSource,
    var style: ListStyleType,
    var styleDark: ListStyleType,
    var tiles: List<Tiles>? = null)
