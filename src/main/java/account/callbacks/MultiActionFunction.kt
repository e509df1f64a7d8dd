/*
 * Packs several unrelated callbacks into one Function1 class and picks the branch by kind. The
 * payload is the value captured when the object is built, and p1 is the argument supplied at call
 * time. Each branch casts both to the types it expects, so a mismatch throws ClassCastException.
 * Most branches return Unit. Kind 5 and the fallback branch return the object they create instead.
 */
package account.callbacks

import androidx.activity.C_2
import androidx.compose.runtime.D_2
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.u_2
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.home.model.ui.DepartmentsDataModel
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2
import com.renlelio.android.my_john_lewis.address.ResetFormStateOnDispose
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragment
import app.actions3.BrowserLauncher
import app.lipstick.LipstickView
import app.navigation.BottomSheetBackController
import java.lang.reflect.Constructor

class MultiActionFunction(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (payload as AccountTabType?).let { type -> (p1 as AccountView).navigateToTab(type); Unit }
        1 -> (payload as NewProductDetails).let { product -> (p1 as LipstickView).showProductDetails(product); Unit }
        // The incoming list is handed to the arProducts of the fragment's ViewInRoomPresenter. The
        // presenter cast fails if the fragment holds another presenter type.
        2 -> (p1 as List<Nothing>).let { list ->
            ((payload as ViewInRoomFragment).getPresenter() as ViewInRoomPresenter).arProducts.update(list)
            Unit
        }
        3 -> (payload as BottomSheetBackController).let { controller ->
            p1 as C_2
            controller.dispatchBackPress()
            Unit
        }
        // Marks the semantics node as a heading and uses the department title as its content
        // description. A null title becomes an empty string.
        4 -> (payload as DepartmentsDataModel).let { department ->
            val receiver = p1 as u_2
            receiver.heading()
            receiver.contentDescription = department.title ?: ""
            Unit
        }
        5 -> (payload as AddressFormViewModel2).let { viewModel ->
            p1 as D_2
            // Returns the ResetFormStateOnDispose built around the view model rather than Unit, so
            // the caller receives that object.
            ResetFormStateOnDispose(viewModel)
        }
        6 -> (payload as ReviewBottomSheetDialogFragment).let { fragment ->
            val url = p1 as String
            val launcher: BrowserLauncher = fragment.getBrowserLauncher()
            launcher.openUrl(fragment.requireActivity(), url, true)
            Unit
        }
        else -> {
            // Every kind outside 0 to 6 lands here. The branch builds a new Throwable from the
            // cause's message by reflection and chains the original as its cause. newInstance
            // throws if the constructor does not take exactly one argument.
            val constructor = payload as Constructor<*>
            val cause = p1 as Throwable
            (constructor.newInstance(cause.message) as Throwable).apply {
                initCause(cause)
            }
        }
    }
}
