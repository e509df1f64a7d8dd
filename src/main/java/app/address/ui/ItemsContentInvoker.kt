/*
 * Defers one of two composable calls, a basket items pager or an AR button, until it is invoked
 * with a Composer. Each constructor records a kind tag and puts its arguments into shared untyped
 * slots. invoke switches on that tag and casts the slots back to the types that constructor
 * stored. As in the other invokers, the incoming Int is ignored and changed is passed with its
 * lowest bit set.
 */
package app.address.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.products.model.TextProvider
import com.renlelio.android.sharedui.product.presentation.components.ArButton

class ItemsContentInvoker : (Composer, Int) -> Unit {
    /**
     * 0 selects the pager branch. The second constructor sets 1, which falls to the else branch.
     */
    private var kind: Int = 0
    /**
     * Holds the item list for kind 0 or the Modifier for kind 1. second holds the dismiss callback
     * or the TextProvider.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var onContinue: ((Any?) -> Unit)? = null
    private var changed: Int = 0
    private var changedMask: Int = 0

    constructor(
        items: List<*>,
        onContinueButtonClick: (Any?) -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
        changedMask: Int
    ) {
        kind = 0
        first = items
        this.onContinue = onContinueButtonClick
        second = onDismiss
        this.changed = changed
        this.changedMask = changedMask
    }

    constructor(
        modifier: Modifier,
        arData: TextProvider,
        onContinue: (Any?) -> Unit,
        changed: Int,
        changedMask: Int
    ) {
        kind = 1
        first = modifier
        second = arData
        this.onContinue = onContinue
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * The casts hold only because each constructor fills the slots in the layout its own branch
     * reads. Both constructors set onContinue, so the !! never fails.
     */
    override fun invoke(composer: Composer, int: Int) {
        when (kind) {
            0 -> {
                BasketItemsPager(
                    myJLItemsList = first as List<*>,
                    onContinueButtonClick = onContinue!!,
                    onDismiss = second as () -> Unit,
                    composer = composer,
                    updateChangedFlags = changed or 1,
                    forceRecomposeScope = changedMask
                )
            }

            else -> {
                ArButton(
                    modifier = first as Modifier,
                    arData = second as TextProvider,
                    onContinue = onContinue!!,
                    composer = composer,
                    updateChangedFlags = changed or 1,
                    forceRecomposeScope = changedMask
                )
            }
        }
    }
}
