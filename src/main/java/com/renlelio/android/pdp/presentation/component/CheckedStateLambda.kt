/*
 * Adapter lambda whose behaviour is fixed by index at construction: 0 forwards a checkbox Boolean
 * and stores it in the captured state, and any other index forwards the captured object as a
 * UgcComponent.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.MutableState
import com.renlelio.android.core.models.ui.UgcComponent

class CheckedStateLambda(private val listener:(Any?)->Unit,private val checkedState:Any,private val index:Int) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        when(index) {
            0 -> {
                // p1 must be a non-null Boolean here, or the cast throws before the listener runs;
                // the listener also runs before the state is written.
                val isChecked = p1 as Boolean
                listener(isChecked)
                @Suppress("UNCHECKED_CAST")
                (checkedState as MutableState<Boolean>).value = isChecked
            }
            else->{
                // passes the captured component on, not the clicked item
                listener(checkedState as UgcComponent)
            }
        }
    }
}
