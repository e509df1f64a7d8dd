/*
 * Packs several small callbacks into one function type, picked by kind and fed two captured values
 * plus the call argument. Each branch casts first, second and the argument to the types it needs,
 * so a mismatch throws ClassCastException, and every branch returns Unit. Kind 0 shows a retry, 1
 * emits a dispatch event, 2 sets a remove listener, 3 adds list items, 4 updates state and
 * notifies, and any other kind reports a link at a text offset.
 */
package app.presenter.base

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as d0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.checkout.ui.DispatchLambda
import app.mvp.MvpView
import app.saveforlater.actions.SaveForLaterView
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaEvent
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.ui.dialog.components.WishlistItemContent
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistsComponentData
import wishlist.WLItemDetailUiModel

class LambdaAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val first = first as Throwable
                val second = second as Runnable
                val p1 = p1 as MvpView?
                if (p1 != null) p1.showRetry(second, first)
                Unit
            }

            1 -> {
                val first = first as TeldaRiaViewModel
                val second = second as AddressModel
                val p1 = p1 as Throwable
                first.events.tryEmit(TeldaRiaEvent.Dispatch(DispatchLambda(2, first, second)))
                Unit
            }

            2 -> {
                val first = first as View.OnClickListener
                val second = second as WLItemDetailUiModel
                val p1 = p1 as SaveForLaterView
                p1.setRemoveClickListener(first, second)
                Unit
            }

            3 -> {
                val first = first as WishlistsComponentData
                val second = second as Function2<Composer, Int, Unit>
                val p1 = p1 as LazyListScope
                val items: List<WishlistItemComponentData>? = first.wishlistItemComponentData
                // A null item list adds nothing to the scope.
                if (items != null) {
                    val iterator = items.iterator()

                    while (iterator.hasNext()) {
                        // One lazy item per wishlist entry, with no key or content type, each
                        // pairing the entry with the shared content lambda.
                        p1.item(
                            null,
                            null,
                            ComposableLambdaImpl(1975861987, WishlistItemContent(iterator.next() as WishlistItemComponentData, second), true)
                        )
                    }
                }

                Unit
            }

            4 -> {
                val first = first as d0_2
                val second = second as Function1<String, Unit>
                val it = p1 as String
                // State is set before the callback runs, so the callback sees the new value.
                first.setValue(it)
                second.invoke(it)
                Unit
            }

            else -> {
                val spannable = first as Spanned
                val second = second as Function1<String?, Unit>
                val it = p1 as Int
                // Asks for spans covering the one character at the offset; for example, offset 5
                // queries the range 5 to 6.
                val spans = spannable.getSpans(
                    it,
                    it + 1,
                    Any::class.java
                ) as Array<Any>

                // Only the first span found is checked; if it is not a URLSpan, nothing is invoked
                // even when a later span is one.
                val firstSpan: Any? = if (spans.size == 0) null else spans[0]
                val urlSpan = if (firstSpan is URLSpan) firstSpan as URLSpan? else null
                if (urlSpan != null) {
                    val url = urlSpan.url
                    second.invoke(url)
                }

                Unit
            }
        }
    }
}
