/*
 * Holds one reusable composable grid-item lambda that renders AdventCalendarHeader inside a
 * LazyGridItemScope.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object AdventCalendarLambdas {

	val itemLambda: @Composable LazyGridItemScope.() -> Unit = {
		AdventCalendarHeader()
	}
}
