/*
 * Holds one shared composable lambda instance around the slider thumb renderer, reused wherever it
 * is referenced.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.internal.composableLambdaInstance

object SliderComposableSingletons {
    val sliderLambda =
        composableLambdaInstance(379579733, false, SliderContentLambda)
}
