package app.actions3

import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsViewDispatcher
import io.reactivex.rxjava3.functions.Action

// The type selects how the target is treated when the action runs
class ActionRunnable(val target: Any, val type: Int) : Action {

    /**
     * 0 calls target as a function, 1 shows the contact address, else clears disposables; a
     * mismatched target throws.
     */
    override fun run() = when (type) {
        0 -> (target as Function0<Unit>)()
        1 -> TeldaRiaViewModel.showContactAddress(target as TeldaRiaViewModel)
        else -> (target as WishListDetailsViewDispatcher).clearDisposables()
    }
}
