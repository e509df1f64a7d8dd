package app.shop.client.ui.widget.dialog

import android.os.Bundle

/**
 * What an alert posts on the event bus when it closes: the tag it was shown under, the extras it
 * was given and the action (0 positive, 1 negative, 2 cancelled).
 */
open class ListActionEvent(
    @JvmField val tag: String?,
    @JvmField val extras: Bundle?,
    @JvmField val actionType: Int
) {
    constructor(tag: String?, actionType: Int) : this(tag, null, actionType)
}
