/*
 * Resolves app bar settings for a fragment from a FragmentConfiguration, falling back to another
 * AppBarSettings object passed to initialize. The configuration is resolved once, on first use: it
 * is the fallback object itself when that is a FragmentConfiguration, otherwise the fragment's
 * arguments. Several delegated properties have setters that push the current value into Compose
 * state holders. initialize must run before any member is read, since the lateinit fields are read
 * throughout.
 */
package fragment.appbar

import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration

import app.support2.NotNullProperty
import app.support2.NullableProperty

import app.util2.isTabletResource

public class AppBarSettingsImpl : AppBarSettings {
    /**
     * The fallback consulted whenever the configuration leaves a value null; it is set only by
     * initialize.
     */
    private lateinit var defaultFragmentConfiguration: AppBarSettings

    lateinit var fragment: Fragment

    public override val isEmbedded: Boolean
        get() = false

    public fun initialize(defaultFragmentConfiguration: AppBarSettings, fragment: Fragment) {
        this.defaultFragmentConfiguration = defaultFragmentConfiguration
        this.fragment = fragment
    }

    /**
     * Computed on first access and then cached; reading it before initialize throws, because the
     * lateinit fields are still unset.
     */
    private val configLazy = lazy {
        defaultFragmentConfiguration as? FragmentConfiguration ?: provideFragmentConfiguration()
    }

    // The fragment's "fragmentConfiguration" argument, or a default configuration when it has none.
    private fun provideFragmentConfiguration(): FragmentConfiguration =
        fragment.arguments?.let { BundleCompat.getParcelable(it, "fragmentConfiguration", FragmentConfiguration::class.java) }
            ?: FragmentConfiguration()

    // Compose state that mirrors the current title whenever a title value is set.
    private val stateLazy = lazy {
        // Example: with no configured title and a fallback whose title2 is "Home", the state
        // starts as "Home".
        mutableStateOf(
            configLazy.value.title ?: defaultFragmentConfiguration.title2
        )
    }

    public var title: String by object : NotNullProperty<String>() {
        override fun defaultValue(): String =
            configLazy.value.title ?: defaultFragmentConfiguration.title2

        override fun setValue(value: String) {
            super.setValue(value)
            // Writes back the stored value rather than the argument, so the state matches what the
            // getter returns.
            stateLazy.value.value = requireValue()
        }
    }

    /**
     * Reports defaultTitle, not title.
     */
    public override val title2: String
        get() = defaultTitle

    public override val defaultTitle2: String
        get() = ""

    public var defaultTitle: String by object : NotNullProperty<String>() {
        override fun defaultValue(): String =
            if (value != null) requireValue() else defaultFragmentConfiguration.defaultTitle2

        override fun setValue(value: String) {
            super.setValue(value)
            // Pushes the current title, not the new default, into the title state.
            stateLazy.value.value = title
        }
    }

    public override val showCloseAppBarIcon2: Boolean?
        get() = defaultShowCloseAppBarIcon

    /**
     * The configuration value comes first, then the fallback's showCloseAppBarIcon2; the result
     * may be null.
     */
    private val showCloseStateLazy = lazy {
        mutableStateOf(
            configLazy.value.showCloseAppBarIcon ?: defaultFragmentConfiguration.showCloseAppBarIcon2
        )
    }

    public var showCloseAppBarIcon: Boolean? by object : NullableProperty<Boolean>() {
        override fun defaultValue(): Boolean? =
            configLazy.value.showCloseAppBarIcon ?: defaultFragmentConfiguration.showCloseAppBarIcon2
    }

    public override val defaultShowCloseAppBarIcon2: Boolean?
        get() = false

    public var defaultShowCloseAppBarIcon: Boolean? by object : NullableProperty<Boolean>() {
        override fun defaultValue(): Boolean? =
            if (value != null) value else defaultFragmentConfiguration.defaultShowCloseAppBarIcon2

        override fun setValue(value: Boolean) {
            super.setValue(value)
            // The close-icon state is refreshed only here, from showCloseAppBarIcon's current
            // value.
            showCloseStateLazy.value.value = showCloseAppBarIcon
        }
    }

    public override val hideAppBar2: Boolean
        get() = false

    /**
     * Reads hideAppBar on first access, so the initial state follows hideAppBar's fallback chain.
     */
    private val hideAppBarStateLazy = lazy { mutableStateOf(hideAppBar) }

    public var hideAppBar: Boolean by object : NotNullProperty<Boolean>() {
        // The configuration's hideAppBar comes first, then the fallback's defaultHideAppBar2.
        override fun defaultValue(): Boolean =
            configLazy.value.hideAppBar ?: defaultFragmentConfiguration.defaultHideAppBar2

        override fun setValue(value: Boolean) {
            super.setValue(value)
            hideAppBarStateLazy.value.value = requireValue()
        }
    }

    public override val defaultHideAppBar2: Boolean
        get() = defaultHideAppBar

    public var defaultHideAppBar: Boolean by object : NotNullProperty<Boolean>() {
        override fun defaultValue(): Boolean =
            if (value != null) requireValue() else defaultFragmentConfiguration.hideAppBar2

        override fun setValue(value: Boolean) {
            super.setValue(value)
            hideAppBarStateLazy.value.value = hideAppBar
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached to a context.
     */
    override val isPhoneLayout: Boolean
        get() = !fragment.requireContext().isTabletResource

    /**
     * Taken from the configuration's hideBottomNavigationView, otherwise from the fallback's
     * isDefaultBackButtonEnabled.
     */
    override val isBackButtonEnabled: Boolean
        get() = configLazy.value.hideBottomNavigationView ?: defaultFragmentConfiguration.isDefaultBackButtonEnabled

    override val isDefaultBackButtonEnabled: Boolean
        get() = false
}
