/*
 * Lists the selectable launcher icons and maps each one to an activity-alias class name, a
 * drawable and a title string. All three mappings are exhaustive when expressions, so adding a
 * constant without a branch in each of them fails to compile.
 */
package com.renlelio.android.app_settings.presentation.icon.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renlelio.android.app_settings.R

enum class AppIconType {
    ICON_DEFAULT,
    ICON_LIGHT,
    ICON_PRIDE,
    ICON_FRESH,
    ICON_LEWIS_MINT,
    ICON_LEWIS_CITRUS;

    /**
     * Returns a fully qualified class name in the splash package; each constant has its own alias
     * name.
     */
    fun activityAliasName() = when (this) {
        ICON_DEFAULT -> "com.renlelio.android.splash.DefaultSplashActivityAlias"
        ICON_LIGHT -> "com.renlelio.android.splash.LightSplashActivityAlias"
        ICON_PRIDE -> "com.renlelio.android.splash.PrideSplashActivityAlias"
        ICON_FRESH -> "com.renlelio.android.splash.FreshSplashActivityAlias"
        ICON_LEWIS_MINT -> "com.renlelio.android.splash.LewisMintSplashActivityAlias"
        ICON_LEWIS_CITRUS -> "com.renlelio.android.splash.LewisCitrusSplashActivityAlias"
    }

    /**
     * Preview image for the icon, for example the drawable shown in the confirmation dialog.
     */
    @DrawableRes
    fun drawableRes() = when (this) {
        ICON_DEFAULT -> R.drawable.ic_app_icon_default
        ICON_LIGHT -> R.drawable.ic_app_icon_light
        ICON_PRIDE -> R.drawable.ic_app_icon_pride
        ICON_FRESH -> R.drawable.ic_app_icon_fresh
        ICON_LEWIS_MINT -> R.drawable.ic_app_icon_lewis_mint
        ICON_LEWIS_CITRUS -> R.drawable.ic_app_icon_lewis_citrus
    }

    @StringRes
    fun titleRes() = when (this) {
        ICON_DEFAULT -> R.string.app_icon_default
        ICON_LIGHT -> R.string.app_icon_light
        ICON_PRIDE -> R.string.app_icon_pride
        ICON_FRESH -> R.string.app_icon_fresh
        ICON_LEWIS_MINT -> R.string.app_icon_lewis_mint
        ICON_LEWIS_CITRUS -> R.string.app_icon_lewis_citrus
    }

    /**
     * An empty companion lets other code declare extension functions that are called as
     * AppIconType.name().
     */
    companion object
}
