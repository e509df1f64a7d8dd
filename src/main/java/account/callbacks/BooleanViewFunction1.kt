/*
 * Casts its argument to AccountView and calls setProgressVisible with the stored flag.
 */
package account.callbacks

class BooleanViewFunction1(val arg: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as AccountView).setProgressVisible(arg)
        return Unit
    }
}
