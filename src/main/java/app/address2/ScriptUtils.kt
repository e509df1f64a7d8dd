/*
 * Groups three unrelated kinds of helpers. filterValues and reduceValues walk the Int keys of a
 * g_2 and hand entries to a callback value: filtering passes the element, its key and the source,
 * while reducing puts the running value before those three. The filter builds a new g_2 of
 * results, and the reduce folds everything into one value. applyHintText climbs the view tree to
 * supply an input hint, and benchmarkDevice times short CPU loops and reports their counts as
 * text.
 */
package app.address2

import android.os.SystemClock
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import app.compose.util.MiscUtils

import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2

import java.util.ArrayList

import app.task.d0_2

object ScriptUtils {

    @JvmField
    var worker: Thread? = null
    @JvmField
    var sharedStrings: Array<String?>? = null

    fun filterValues(
        source: g_2,
        context: m2_2?,
        functionValue: r_2
    ): g_2? {
        // With null for both flags, every result is stored, and the walk ends early only if
        // result.f() yields null.
        return filterValuesWith(source, context, functionValue, null, null)
    }

    fun filterValuesWith(
        source: g_2,
        context: m2_2?,
        functionValue: r_2,
        stopCondition: Boolean?,
        conditionEquals: Boolean?
    ): g_2? {
        // Each result is stored under the same key as its source entry, and nothing is renumbered.
        val filtered = g_2()
        val iter: Iterator<Int> = source.G()
        while (iter.hasNext()) {
            val key: Int = iter.next()
            // Keys for which source.F returns false are skipped without calling the callback.
            if (source.F(key)) {
                val data: List<q_2?> = listOf(
                    source.v(key),
                    j_2(key.toDouble()),
                    source
                )
                val result: q_2 = functionValue.a(context, data)
                // A result whose f() equals stopCondition ends the walk at once; that result is
                // not stored, and only earlier results are returned.
                if (result.f() == stopCondition) {
                    return filtered
                } else if (conditionEquals == null || result.f() == conditionEquals) {
                    filtered.D(key, result)
                }
            }
        }
        return filtered
    }

    /**
     * Folds the array with the callback in args[0]; rightwardFold walks from the first
     * element to the last, otherwise from the last to the first.
     */
    fun reduceValues(
        source: g_2,
        context: m2_2,
        args: ArrayList<*>,
        rightwardFold: Boolean
    ): q_2? {
        S1_2.j(1, "reduce", args)
        S1_2.m(2, "reduce", args)

        val callbackValue: q_2 = args[0] as q_2
        // The callback argument is first passed through context.b.a; only an m_2 result can be
        // called, and anything else falls through to the exception at the end.
        val callbackParam: Any = context.b.a(context, callbackValue)
        if (callbackParam is m_2) {
            var accumulator: q_2? = null
            // A second argument is the initial value; it is resolved the same way, and a k_2
            // result is rejected.
            if (args.size == 2) {
                val accumulatorValue: q_2 = args[1] as q_2
                accumulator = context.b.a(context, accumulatorValue)
                if (accumulator is k_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else if (source.y() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            val conditionValue = callbackParam as m_2
            val length: Int = source.y()
            val start: Int = if (rightwardFold) 0 else length - 1
            val last: Int = if (rightwardFold) length - 1 else 0
            val increment: Int = if (rightwardFold) 1 else -1
            // Example: three elements, no initial value, rightwardFold false gives start 2, last 0
            // and increment -1, so reduced starts as v(2) and the loop visits keys 1 then 0. With
            // an initial value, key begins at start itself, so every element is folded in.
            var reduced: q_2 = accumulator ?: source.v(start)
            var key = if (accumulator == null) start + increment else start
            while (if (rightwardFold) {
                    key <= last
                } else {
                    key >= last
                }
            ) {
                // Keys that fail source.F are passed over, but key still advances, so the loop
                // always reaches last.
                if (source.F(key)) {
                    val data: List<q_2?> = listOf(
                        reduced,
                        source.v(key),
                        j_2(key.toDouble()),
                        source
                    )
                    reduced = conditionValue.a(context, data)
                    // A k_2 result aborts the fold instead of being carried into the next step.
                    if (reduced is k_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                key += increment
            }
            return reduced
        }
        throw IllegalArgumentException("Callback should be a method")
    }

    /** Copies the hint of the nearest hint-providing ancestor into the editor info. */
    fun applyHintText(keyboardView: View, editorInfo: EditorInfo, inputConnection: InputConnection?) {
        // The is-check also rules out a null connection, and an existing hint is never
        // overwritten.
        if (inputConnection is InputConnection && editorInfo.hintText == null) {
            var parent: ViewParent? = keyboardView.parent
            while (true) {
                // The walk stops at the first parent that is not a View, such as the hierarchy's
                // root, and leaves hintText unset.
                if (parent !is View) {
                    return
                }
                if (parent is d0_2) {
                    editorInfo.hintText = parent.a()
                    return
                }
                parent = parent.parent
            }
        }
    }

    /**
     * Runs five short timed CPU loops of about 2 ms each and returns, as a comma-separated
     * string, each loop's hit count and its iteration count in hundreds (the last loop only
     * its iteration count).
     */
    fun benchmarkDevice(): String {
        return try {
            var start = SystemClock.uptimeMillis()
            var iterations = 0
            var score = 0
            var i = 1
            while (i < 1000000) {
                // This parses as ((4508713 % i) * 11) % i; for i = 1 it is 0, so the first pass
                // always counts.
                if (4508713 % i * 11 % i == 0) {
                    iterations++
                }
                // The clock is read only on every hundredth pass, and a loop ends once more than 2
                // ms have passed or after 999999 passes.
                if (i % 100 == 0 && SystemClock.uptimeMillis() - start > 2) {
                    break
                }
                // score is incremented after the break check, so a loop broken at i = 500 reports
                // 499 completed passes, printed as 4 after division by 100.
                score++
                i++
            }

            start = SystemClock.uptimeMillis()
            var v1 = 33.34f
            var iterations2 = 0
            var score2 = 0
            var i2 = 1
            while (i2 < 1000000) {
                v1 += i2.toFloat()
                // After pass k, v1 is 33.34 + k(k+1)/2, which passes 10000 * 3.56 / 19.239 (about
                // 1850) on pass 60 (1863.34), so iterations2 is at most 59.
                if (v1 * 19.239f / 3.56f < 10000.0f) {
                    iterations2++
                }
                if (i2 % 100 == 0 && SystemClock.uptimeMillis() - start > 2) {
                    break
                }
                score2++
                i2++
            }

            start = SystemClock.uptimeMillis()
            var iterations3 = 0
            var score3 = 0
            var d = 1.0
            while (d < 1000000.0) {
                // sqrt(d) exceeds 30 only once d passes 900, so iterations3 counts the passes from
                // d = 901 on.
                if (Math.sqrt(d) > 30.0) {
                    iterations3++
                }
                // The hundredth-pass test uses d converted to Int, since d steps by 1.0 from 1.0.
                if (d.toInt() % 100 == 0 && SystemClock.uptimeMillis() - start > 2) {
                    break
                }
                score3++
                d += 1.0
            }
            val score4 = score3 / 100

            start = SystemClock.uptimeMillis()
            var score5 = 0
            var number = 0
            var i5 = 1
            while (i5 < 1000000) {
                // i5 / 1000000 is integer division and is 0 for every i5 the loop reaches, so the
                // sum is acos(0) + asin(0) + atan(0), about 1.5708, and number increases on every
                // pass.
                if (Math.acos((i5 / 1000000).toDouble()) + Math.asin((i5 / 1000000).toDouble()) + Math.atan(
                        (i5 / 1000000).toDouble()
                    ) > 1.5
                ) {
                    number++
                }
                if (i5 % 100 == 0 && SystemClock.uptimeMillis() - start > 2) {
                    break
                }
                score5++
                i5++
            }

            start = SystemClock.uptimeMillis()
            var iterations4 = 0
            var i4 = 1
            while (i4 < 1000000) {
                // This loop reads the clock on every pass, so iterations4 counts how many reads
                // fit before more than 2 ms have passed.
                if (SystemClock.uptimeMillis() - start > 2) {
                    break
                }
                iterations4++
                i4++
            }

            "$iterations,${score / 100},$iterations2,${score2 / 100},$iterations3,${score4},$number,${score5 / 100},$iterations4"
        } catch (e: java.lang.Exception) {
            // The fallback has the same nine comma-separated fields as a normal result.
            MiscUtils.logException(e)
            "-1,-1,-1,-1,-1,-1,-1,-1,-1"
        }
    }
}
