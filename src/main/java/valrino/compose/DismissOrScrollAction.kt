package valrino.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.min

// kind 0 passes the argument to the callback held in target; any other kind reads target as a list state
class DismissOrScrollAction(val argument: Int, val kind: Int, val target: Any) :
    () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Int) -> Unit).invoke(argument)
            }

            else -> {
                val property = target as LazyListState
                // At the first item the result is the smaller of the offset and the argument:
                // offset 30 with argument 100 gives 30. Past the first item, the result is the
                // argument.
                if (property.firstVisibleItemIndex == 0) min(
                    property.firstVisibleItemScrollOffset,
                    argument
                ) else argument
            }
        }
}
