/*
 * Holds a home section made of a heading, an optional title, a background gradient and a text
 * color over a HomeSectionList taken from its DataSource.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.home.CardType
import com.renlelio.android.ui.model.home.DataSource

/**
 * textColorDark and backgroundColorDark have no defaults, so callers must pass them even when they
 * are null.
 */
data class SideTitleSection(
    override val dataSource: DataSource,
    val title: String? = null,
    val backgroundGradient: BackgroundGradient,
    val heading: String,
    val textColor: String,
    val list: HomeSectionList,
    val textColorDark: String?,
    val backgroundColorDark: String?
) : DataSourceSection(CardType.SIDE_TITLE_LIST)
