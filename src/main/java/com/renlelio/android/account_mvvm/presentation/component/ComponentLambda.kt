/*
 * Groups several one-argument lambdas into one class, and key picks the body that invoke runs. Key
 * 0 returns a grid span and key 7 returns a fade transform. Every other key casts its argument and
 * returns Unit; keys 1 and 5 also act on that argument.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r_2
import androidx.compose.ui.text.A_2
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.plp.PlpView
import gridspan.GridSpans
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

// key selects which of the grouped lambda bodies this instance runs
class ComponentLambda(val key: Int) : Function1<Any, Any> {
  override fun invoke(p: Any): Any {
    when (key) {
      0 -> {
        p as LazyGridItemSpanScope;
        // Wraps the result of GridSpans.checkSpan in GridItemSpan, which makes it the number of
        // grid cells this item spans.
        return GridSpans.checkSpan(p.a()).let { GridItemSpan(it) }
      }

      1 -> {
        p as SemanticsPropertyReceiver;
        r_2.f(p)
      }

      2 -> {
        p as SemanticsPropertyReceiver
      }

      3 -> {
        p as AdditionalMessage
      }

      4 -> {
        p as String
      }

      5 -> {
        p as PlpView;
        p.refresh()
      }

      6 -> {
        p as SemanticsPropertyReceiver
      }

      7 -> {
        p as AnimatedContentTransitionScope<*>;
        // Both fades use a 500 millisecond tween, so the old content fades out while the new
        // content fades in over the same half second.
        val enterTransition = fadeIn(tween(500));
        val exitTransition = fadeOut(tween(500));
        return ContentTransform(enterTransition, exitTransition)
      }

      else -> {
        // Branches that do not return fall through to the final return of Unit.
        p as A_2
      }
    }
    return Unit
  }
}
