/*
 * Base category list item carrying id, name, crumbs and flags; itemIsStub goes to ViewTypes, and
 * subclasses supply type and adapter id.
 */
package app.chanel2

import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.Crumbs

open class ChanelCategoryModel(

    val id: String,
    val name: String,
    val crumbs: List<Crumbs>,

    val isEnabled: Boolean,
    val isVisible: Boolean,

    itemIsStub: Boolean = false,

    override val type: String,
    override val adapterItemId: String

) : ViewTypes(itemIsStub)
