/*
 * Runs one fixed action on its argument, chosen by the id given at construction: setting a
 * semantics property, calling a method on a ProductView or PlpView, or reading a FilterAndCategory
 * field. Each branch casts the argument to its own type, so a wrong or null argument throws. Only
 * id 9 returns a value; every other id returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r_2
import com.renlelio.android.plp.PlpView
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.ui.views.ShowMoreView
import app.productview.ProductView

// One callback class shared by several screens; `id` selects the behaviour.
class CalendarDoorsSideEffect(private val id: Int) : Function1<Any?, Any?> {
  public override operator fun invoke(p1: Any?): Any? {
    when(id) {
      0 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        r_2.f(receiver)
        return Unit
      }
      1 -> {
        val view = p1 as ProductView
        view.showCalendarDoors()
        return Unit
      }
      // Ids 2 to 7 and 10 never touch the argument, so it may be null or of any type.
      2 -> return Unit
      3 -> return Unit
      4 -> return Unit
      5 -> return Unit
      6 -> return Unit
      7 -> return Unit
      8 -> {
        val view = p1 as PlpView
        view.showEmptyView()
        return Unit
      }
      9 -> {
        val category = p1 as FilterAndCategory
        return category.nVal
      }
      10 -> return Unit
      else -> {
        ShowMoreView.DEFAULT_STATE
        return Unit
      }
    }
  }
}
