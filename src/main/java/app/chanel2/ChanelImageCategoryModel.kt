/*
 * Category item that adds an image URL, with a fixed type and an adapter id defaulting to the
 * category id.
 */
package app.chanel2

import com.renlelio.android.core.models.Crumbs

class ChanelImageCategoryModel(

    val categoryImageUrl: String,

    id: String,
    name: String,
    crumbs: List<Crumbs>,

    isEnabled: Boolean,
    isVisible: Boolean,

    override val type: String = "CHANEL_IMAGE_CATEGORY",
    override val adapterItemId: String = id

) : ChanelCategoryModel(id, name, crumbs, isEnabled, isVisible, adapterItemId = adapterItemId, type = type) {

    /**
     * Here itemIsStub is not passed, so the base default false applies; the other values are empty
     * strings, no crumbs and false flags.
     */
    constructor() : this("", "", "", emptyList(), isEnabled = false, isVisible = false)

}
