/*
 * Captures a message, flag and tab type, then replays them as one showTabMessage call on an
 * AccountView.
 */
package account.callbacks

import com.renlelio.android.core.account.AccountTabType

class ToasterActionFunction(
    val message: String,
    val flag: Boolean,
    val tabType: AccountTabType?,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = (p1 as AccountView).showTabMessage(message, flag, tabType)
}
