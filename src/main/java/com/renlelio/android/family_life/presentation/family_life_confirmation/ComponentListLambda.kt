/*
 * Holds the arguments of one ComponentList call and repeats that call with them when Compose
 * recomposes the scope, supplying a new composer each time.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

// Recomposition callback that re-invokes ComponentList with the captured arguments.
internal class ComponentListLambda(
    private val listLayout: List<ComposeListItem>,
    private val modifier: Modifier,
    private val onAction1: Function0<Unit>,
    private val onAction2: Function0<Unit>,
    private val onAction3: Function1<RichTextListItems, Unit>,
    private val onAction4: Function0<Unit>,
    private val onAction5: Function0<Unit>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // The value 1 is ORed into the first changed mask before it goes through
        // updateChangedFlags, while changed1 is passed on as captured and the incoming p1 is not
        // used.
        ComponentList(listLayout,modifier,onAction1,onAction2,onAction3,onAction4,onAction5,composer,
                updateChangedFlags(this.changed or 1), changed1)
    }
}
