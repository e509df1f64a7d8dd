/*
 * Plain category item that forwards every argument to ChanelCategoryModel unchanged.
 */
package app.chanel2

import com.renlelio.android.core.models.Crumbs

class ChanelDefaultCategoryModel(

    id: String,
    name: String,
    crumbs: List<Crumbs>,

    isEnabled: Boolean,
    isVisible: Boolean,

    itemIsStub: Boolean,

    type: String,
    adapterItemId: String

) : ChanelCategoryModel(id, name, crumbs, isEnabled, isVisible, itemIsStub, type, adapterItemId) {

    /**
     * The no-arg form gives empty strings, no crumbs and false for every flag, including
     * itemIsStub.
     */
    constructor() : this("", "", emptyList(), false, false, false, "", "")

}
