/*
 * Returns a Function0 that calls action on each invoke, whatever kind holds.
 */
package valrino.compose

@Suppress("FunctionName")
public fun ChangeAddressCallback(kind: Int, action: () -> Unit): Function0<Unit> = object : Function0<Unit> {
    override fun invoke() { when(kind) {
        
        0 -> action()
        else -> action()
    
    }}
}
