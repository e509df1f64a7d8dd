/*
 * Acts as a callback with two behaviours picked by kind. Kind 0 calls primary and secondary as
 * no-argument functions, then calls tertiary with the result as a BasketCache. Any other kind
 * stores secondary into the MutableState primary when the FocusState has focus, and tertiary
 * otherwise.
 */
package com.renlelio.android.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.Modifier
import com.renlelio.android.core.models.basket.BasketCache

class ResultCallbackAdapter(
    private val primary: Any?,
    private val kind: Int,
    private val secondary: Any?,
    private val tertiary: Any?,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                (primary as () -> Unit).invoke()
                (secondary as () -> Unit).invoke()
                (tertiary as (BasketCache) -> Unit).invoke(it as BasketCache)
            }

            else -> (primary as MutableState<Modifier>).value = if (
                (it as FocusState).hasFocus
            ) {
                secondary as Modifier
            } else {
                tertiary as Modifier
            }
        }
    }
}
