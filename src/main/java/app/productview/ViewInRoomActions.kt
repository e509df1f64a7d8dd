/*
 * Holds two callbacks selected by variant. One re-sends the presenter's last product details to
 * its listener. The other is a fold step that checks an emission's coroutine context against a
 * flow collector's context. The fold step uses internal coroutines APIs, which is why the
 * suppression and opt-in are needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productview

import android.os.Bundle
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

@OptIn(InternalCoroutinesApi::class)
class ViewInRoomActions(val target: Any?, val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val fragment = target as ViewInRoomFragment
                p1 as String
                p2 as Bundle
                val presenter = fragment.presenter
                val lastProductDetails = presenter.lastProductDetails
                // The String and Bundle arguments are only type-checked, and the listener gets the
                // stored details with a null second argument.
                presenter.productDetailsListener.onProductDetails(lastProductDetails, null)
                Unit
            }
            else -> {
                val collector = target as SafeCollector<*>
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                val result: Int
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to the job that actually emits.
                    var job: Job? = element as Job
                    var emissionParentJob: Job? = null
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    // Emitting from a coroutine other than the collector's, such as a launched
                    // child that is not a scope coroutine, fails here instead of emitting
                    // concurrently.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // With no collector job, the count stays unchanged.
                    result = if (collectJob != null) count + 1 else count
                } else {
                    // Any mismatch poisons the sum with Int.MIN_VALUE. For example, folding two
                    // elements from 0 gives 2 if both match, but MIN_VALUE+1 if the first differs,
                    // so the total can never equal the context size.
                    result = if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
                result
            }
        }
    }
}
