package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.corners.Corners
import com.renlelio.android.ui.model.home.CardType
import com.renlelio.android.ui.model.home.DataSource

/**
 * Section that contains the header titles and a list of subsections.
 *
 * @property dataSource The data source.
 * @property topBackGradient The background gradient at the top
 * @property inlineGradient The background gradient of the top titles
 * @property bottomBackGradient The background gradient of the bottom part
 * @property corners Corners
 * @property list List of subsections of the section
 * @property button Button data.
 * @property accessibleTitle The accessible title.
 * @property title The title.
 * @property textColor The text color of the title.
 * @property title2 The subtitle.
 * @property title2Color The subtitle color.
 * @property title3 The third line of a title.
 * @property title3Color The third line color.
 */
data class TitlesHeaderSection(
  override val dataSource: DataSource,
  val topBackGradient: BackgroundGradient,
  val inlineGradient: BackgroundGradient,
  val bottomBackGradient: BackgroundGradient,
  val corners: Corners? = null,
  var list: HomeSectionList,
  val button: ButtonData?,
  val accessibleTitle: String? = null,
  val title: String? = null,
  val textColor: String? = null,
  val title2: String? = null,
  val title2Color: String? = null,
  val title3: String? = null,
  val title3Color: String? = null,
) : DataSourceSection(CardType.TITLES_HEADER_LIST)
