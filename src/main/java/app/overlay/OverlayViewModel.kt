/*
 * Holds the capture use cases and a coroutine context built in init. A StopObserver created with
 * the model calls stop, which cancels that context and resets state on the scroll-view and
 * recycler-view capture dependencies.
 */
package app.overlay

import android.os.Build
import com.solraren.android.core.features.logging.a_2
import com.solraren.android.sdk.B5_2
import com.solraren.android.sdk.D5_2
import com.solraren.android.sdk.G1_2
import com.solraren.android.sdk.I0_2
import com.solraren.android.sdk.J4_2
import com.solraren.android.sdk.Z6_2
import dispatch.DispatcherHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.H_2
import kotlinx.coroutines.V_2
import kotlinx.coroutines.e_2
import kotlinx.coroutines.flow.p_2
import kotlinx.coroutines.r0_2
import app.events.ComposeScrollUseCase
import app.events.GlassPane
import snapshot.Navigator
import app.events.RegularSnapshotCaptureUseCase
import app.events.VerticalComposeLazyUseCase

public class OverlayViewModel(
    public val regularSnapshotCaptureUseCase: RegularSnapshotCaptureUseCase,
    public val scrollViewCaptureUseCase: D5_2,
    public val recyclerViewCaptureUseCase: J4_2,
    public val composeScrollUseCase: ComposeScrollUseCase,
    public val verticalComposeLazyUseCase: VerticalComposeLazyUseCase,
    public val glassPane: GlassPane,
    public val snapshotConfigCreator: I0_2,
    public val navigator: Navigator,
    public val snapshotStateFlow: p_2<G1_2>,
    public val snapshotPausingController: Z6_2,
) {
    public val logger: a_2 = a_2("OverlayViewModel")

    /**
     * A val with no initializer, so the init block must assign it exactly once.
     */
    public val coroutineContext: CoroutineContext

    /**
     * Read once when the model is constructed.
     */
    public val sdkVersion: Int = Build.VERSION.SDK_INT

    /**
     * Built with this model during construction. Adding it to a lifecycle makes that owner's first
     * onStop call stop().
     */
    public val lifecycleObserver: StopObserver = StopObserver(this)

    init {
        val job = r0_2.a()
        coroutineContext = V_2.a + job
    }

    /**
     * The scroll-view dependency is reset in three steps: its flag is set to false, e is cleared,
     * then a B5_2 built from it is handed to e_2.b. After that, the recycler-view dependency is
     * reset.
     */
    public fun stop() {
        r0_2.c(coroutineContext)
        scrollViewCaptureUseCase.c.a.set(false)
        scrollViewCaptureUseCase.e = null
        // This call takes a value built from DispatcherHolder.dispatcher rather than the
        // coroutineContext cancelled above.
        e_2.b(H_2.a(DispatcherHolder.dispatcher), null, null, B5_2(scrollViewCaptureUseCase, null), 3)
        // Here e is cleared before the flag is set to false, and then d() is called.
        recyclerViewCaptureUseCase.e = null
        recyclerViewCaptureUseCase.c.a.set(false)
        recyclerViewCaptureUseCase.d()
    }
}
