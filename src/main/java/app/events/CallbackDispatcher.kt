/*
 * Routes many small callbacks through one function object: the kind fixed at construction picks a
 * branch, which casts the stored target and the argument to the types it needs. A wrong type fails
 * with ClassCastException at the cast, and any kind outside zero to eight uses the constructor
 * branch.
 */
package app.events

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import app.navigation.BottomSheetBackController
import app.ui.compose2.hide
import app.ui.compose2.show
import app.util2.isTabletResource
import com.renlelio.android.account.address_book.AddressBookViewModel
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.account_mvvm.presentation.rewards.FilterReward
import com.renlelio.android.account_mvvm.presentation.rewards.getRewardLabel
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragment
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragment
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.ui.views.ImagePickerView
import com.solraren.android.sdk.H_2
import product.sizes.SizeAdapterDelegate
import java.lang.reflect.Constructor
import org.json.JSONObject

internal class CallbackDispatcher(val target: Any, val kind: Int) : (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val h = target as H_2
                val (makeConfiguration) = arrayOf(androidx.camera.camera2.internal.compat.y_2(3, h, p1 as JSONObject))
				// Returns null, not Unit, unlike the other branches that only act on their target.
				h.g.submit(makeConfiguration)
				return null
			}
			1 -> {
				val viewModel = target as AddressBookViewModel
				val addressBookResponse = p1 as CustomerPersonalDetailsResponse
				viewModel.updateAddressList(addressBookResponse.customerModel)
				return Unit
			}
			2 -> return (target as Context).getRewardLabel(p1 as FilterReward)
			3 -> {
				val baseActivity = target as BaseActivity
				// The argument context is keyed by its hashCode, so two contexts with equal hashes
				// share one entry.
				baseActivity.activityJobs.put((p1 as Context).hashCode(), true)
				return Unit
			}
			4 -> {
				val bottomSheetBackController = target as BottomSheetBackController
				bottomSheetBackController.dispatchBackPress()
				return Unit
			}
			5 -> {
				val addToBasketElmeLiaPickerFragment = target as AddToBasketElmeLiaPickerFragment
				val bundle = p1 as Bundle
				// Tablet and phone layouts read the same NOTIFY_ME_SUCCESS flag through different
				// result types; a missing key reads as false, and on success the result is
				// popBackStack's own Boolean.
				return if (addToBasketElmeLiaPickerFragment.requireContext().isTabletResource)
					if (NotifyWhenAvailableDialogFragment.NotifySuccessResult(bundle.getBoolean("NOTIFY_ME_SUCCESS")).succeeded)
						addToBasketElmeLiaPickerFragment.navController().popBackStack() else false
				else
					if (NotifyWhenAvailableBottomSheetDialogFragment.NotifySuccessArgs(
							bundle.getBoolean("NOTIFY_ME_SUCCESS")
						).success
					) addToBasketElmeLiaPickerFragment.navController().popBackStack() else false
			}
			6 -> {
				val sizeAdapterDelegate = target as SizeAdapterDelegate
				val productSizeModel = p1 as ProductSizeModel
				val size = productSizeModel.size
                // The selection is stored before the click callback runs, so the delegate already
                // holds the new sku, or null when the model has no size.
                sizeAdapterDelegate.selectedSku = (if (size != null) size.sku else null)
				sizeAdapterDelegate.onSizeClicked.invoke(p1)
				return Unit
			}
			7 -> {
				val previewImage = target as State<*>
				val imagePickerView = p1 as ImagePickerView
				// Empty or whitespace-only text, e.g. "  ", resets the picker to its blank state
				// instead of loading an image.
				if (!(
                        previewImage.value as CharSequence
					).isBlank()
				) {
					imagePickerView.setImage(previewImage.value as String)
				} else {
					imagePickerView.previewImageView.setImageResource(0)
                    imagePickerView.imagePath = ""
					imagePickerView.addImageView.show()
					imagePickerView.removeImageButton.hide()
				}
				return Unit
			}
			// Returns true when the wishlist's id is absent from the target list.
			8 -> return !(target as List<*>).contains(
				(p1 as WishList).id
			)
			else -> {
				val constructor = target as Constructor<*>
				// Builds a new throwable from the constructor, passing the original message and
				// the original throwable as its two arguments.
				return constructor.newInstance(
					*arrayOf<Any?>(
                        (p1 as Throwable).message, p1)) as Throwable
			}
		}
	}
}
