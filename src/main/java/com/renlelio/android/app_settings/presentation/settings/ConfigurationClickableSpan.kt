/*
 * Underlined clickable text that opens the configuration screen and passes on the
 * FragmentConfiguration taken from the settings view model's args. In onClick the value is packed
 * into a bundle under the same key, using the same Parcelable-then-Serializable order as
 * AppSettingsFragmentArgs.toBundle. Navigator then navigates to that screen.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import navigation.Navigator
import com.renlelio.android.app_settings.R
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

class ConfigurationClickableSpan(
    val fragment: AppSettingsFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val sharableConfig = fragment.viewModel.args.fragmentConfiguration
        val bundle = Bundle()
        // If FragmentConfiguration is neither Parcelable nor Serializable, the bundle is sent
        // empty.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            bundle.putParcelable("fragmentConfiguration", sharableConfig as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            bundle.putSerializable("fragmentConfiguration", sharableConfig as Serializable?)
        }
        Navigator.navigate(fragment, R.id.configurationFragment, bundle)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the text gets an underline but keeps its existing color instead
        // of the link color.
        ds.isUnderlineText = true
    }
}
