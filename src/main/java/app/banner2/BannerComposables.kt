/*
 * Holds a composable lambda under a fixed integer key whose Float-taking content emits nothing.
 */
package app.banner2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object BannerComposables {

    val bannerContentLambda: ComposableLambda = composableLambdaInstance(-1058255610, false, EmptyContentLambda)

    // Content that draws nothing and only skips when its inputs are unchanged
    object EmptyContentLambda : Function3<Float, Composer, Int, Unit> {
        override fun invoke(value: Float, composer: Composer, changed: Int) {
            // Skipping needs the masked changed bits to equal exactly 16. Any other pattern falls
            // through and does nothing.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
