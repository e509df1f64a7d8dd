package resources

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A dimension resource in pixels. */
@Composable
@ReadOnlyComposable
fun floatDimensionResource(@DimenRes id: Int): Float = LocalContext.current.resources.getDimension(id)

/**
 * Dimension resources in Compose as [Dp]; the forms taking a [Composer] serve callers that hold one.
 */
@OptIn(InternalComposeApi::class)
object DimensionResources {

    @Composable
    @ReadOnlyComposable
    fun dimension(@DimenRes id: Int): Dp = dimensionResource(id)

    fun dimension(@DimenRes id: Int, composer: Composer): Dp {
        val resources = composer.consume(LocalContext).resources
        return (resources.getDimension(id) / resources.displayMetrics.density).dp
    }

    @Composable
    @ReadOnlyComposable
    fun dimen(@DimenRes id: Int): Dp = dimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun value(@DimenRes id: Int): Dp = dimensionResource(id)

    fun dimensionResource(@DimenRes id: Int, composer: Composer): Dp = dimension(id, composer)

    /** The application's resources, for readers that hold no context; the product lists install them. */
    var resources: Resources? = null
        private set

    fun install(context: Context) {
        resources = context.applicationContext.resources
    }

    /** [dp] density-independent pixels in whole pixels of [context]'s display. */
    fun toPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
