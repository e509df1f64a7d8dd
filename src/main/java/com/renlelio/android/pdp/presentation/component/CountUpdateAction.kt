/*
 * A callable action that raises a loading flag, increments a shared counter by one and passes the
 * new value to a callback.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class CountUpdateAction(private val count: MutableIntState, private val loading: MutableState<Boolean>, private val onCountChanged: (Int) -> Unit): () -> Unit {

    override fun invoke() {
        loading.value = true
        count.intValue = count.intValue + 1
        // The callback gets the already incremented value; for example, 3 becomes 4 and 4 is
        // passed.
        onCountChanged.invoke(count.intValue)
        loading.value = false
    }
}
