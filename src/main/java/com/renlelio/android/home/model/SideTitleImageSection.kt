/*
 * Describes a home section that pairs a heading and a HomeSectionList with background gradients, a
 * text color and the two image strings imageCompact and imageRegular; the button, corners and
 * Dark-suffixed fields are optional and default to null.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.corners.Corners
import com.renlelio.android.ui.model.home.CardType
import com.renlelio.android.ui.model.home.DataSource

/**
 * Passes CardType.SIDE_TITLE_LIST to DataSourceSection, the same card type SideTitleSection uses,
 * so the type value alone cannot tell the two apart.
 */
data class SideTitleImageSection(
    override val dataSource: DataSource,
    val bottomBackGradient: BackgroundGradient,
    val backgroundGradient: BackgroundGradient,
    val heading: String,
    val textColor: String,
    val list: HomeSectionList,
    val button: ButtonData? = null,
    val imageCompact: String,
    val corners: Corners? = null,
    val imageRegular: String,
    val backgroundColorDark: String? = null,
    val bottomBackGradientDark: String? = null,
    val textColorDark: String? = null
) : DataSourceSection(CardType.SIDE_TITLE_LIST)
