package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings

/**
 * Test groups set on this device for experiments, by experiment settings id, through the app's
 * /abtest link; they replace the configured group while the process lives.
 */
class TextRangeUtils {
    private val overrides = LinkedHashMap<String, String>()

    fun getOverrides(): List<ExperimentSettings> =
        overrides.map { (id, testGroup) -> ExperimentSettings(id = id, testGroup = testGroup) }

    fun setOverride(id: String, testGroup: String) {
        overrides[id] = testGroup
    }
}

fun packTextRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // Start goes in the high 32 bits and end in the low 32. For example, (3, 7) packs to
    // 0x0000000300000007.
    return start.toLong() shl 32 or (end.toLong() and 0xffffffffL)
}

// Clamps both ends of a packed range into [0, maxLength]
fun coerceTextRange(maxLength: Int, range: Long): Long {
    val rangeStart = (range shr 32).toInt()
    val start = rangeStart.coerceIn(0, maxLength)
    val rangeEnd = (range and 0xffffffffL).toInt()
    val end = rangeEnd.coerceIn(0, maxLength)
    // Returns the original value when nothing changed. For example, maxLength 5 turns (3, 7) into
    // (3, 5).
    return if (start != rangeStart || end != rangeEnd) packTextRange(start, end) else range
}

fun applyBiasOrDefault(
    lambda: VerticalAnchorable,
    anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    bias: Float = 0f
) = lambda.linkTo(anchor, bias.dp, 0.dp)

fun observeDestroy(lifecycle: Lifecycle, callback: (LifecycleOwner) -> Unit) {
    // Only onDestroy is wired, so all other events are ignored.
    lifecycle.addObserver(LambdaLifecycleObserver(null, null, null, null, null, callback))
}
