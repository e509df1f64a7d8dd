/*
 * Runs the wrapped action on its argument, casting it to String first unless kind is 0.
 */
package app.presenter.base

class ActionWrapper(
    val kind: Int,
    val action: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> action.invoke(p1)
            else -> {
                val p1 = p1 as String
                action.invoke(p1)
            }
        }
    }
}
