/*
 * Compose string lookups: the composable forms go through stringResource, and the Composer forms
 * read the current LocalContext's resources directly.
 */
package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * String resources in Compose; the forms taking a [Composer] serve callers that hold one.
 */
@OptIn(InternalComposeApi::class)
object StringResources {

    @Composable
    @ReadOnlyComposable
    fun string(@StringRes id: Int): String = stringResource(id)

    /**
     * The arguments are spread into the format in order.
     */
    @Composable
    @ReadOnlyComposable
    fun string(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

    /**
     * Fully qualified on purpose: an unqualified stringResource(id) here would resolve to this
     * member and call itself.
     */
    @Composable
    @ReadOnlyComposable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    /**
     * Reads LocalContext through the given composer, for callers that hold one outside a
     * composable body; consume needs the internal-API opt-in.
     */
    fun stringResource(@StringRes id: Int, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(id)

    /**
     * Lets composable code write StringResources[id].
     */
    @Composable
    @ReadOnlyComposable
    operator fun get(@StringRes id: Int): String = stringResource(id)

    fun get(@StringRes id: Int, composer: Composer): String = stringResource(id, composer)

    /**
     * Takes an array instead of varargs and spreads it into getString.
     */
    fun formattedString(@StringRes id: Int, formatArgs: Array<Any>, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(id, *formatArgs)
}
