/*
 * Full-screen heading item whose adapter id defaults to the title text.
 */
package app.chanel2

import app.ui.stub.ViewTypes

class ChanelCategoryTitleModel(

    val categoryTitle: String,

    override val type: String = "CHANEL_CATEGORY_TITLE",
    override val adapterItemId: String = categoryTitle
) : ViewTypes(isFullScreenSize = true)
