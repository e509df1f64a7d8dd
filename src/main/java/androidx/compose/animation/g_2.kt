/*
 * Holds one snapshot-observable PixelSize state that starts at PixelSize(0L) and is created with
 * the policy V0_2.a.
 */
package androidx.compose.animation

import androidx.compose.runtime.M0_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.V0_2
import unit.PixelSize

class g_2 : f_2 {
    @JvmField
    val a: ParcelableSnapshotMutableState<PixelSize> = M0_2.e(PixelSize(0L), V0_2.a)
}
