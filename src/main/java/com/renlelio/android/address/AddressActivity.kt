/*
 * Hosts the address screens. It takes its tracking, config and crash-reporting dependencies from
 * the application component and sets up a navigation host with a custom action bar. It then opens
 * either the contact-addresses list or the address form through DeepLinkProcessor, depending on
 * the intent extras. Values read from the intent are kept in public fields and forwarded to the
 * destination under different bundle keys. Back presses are offered to the current BaseFragment2
 * before the default back-stack behaviour runs.
 */
package com.renlelio.android.address

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.databinding.AddressLayoutBinding
import deeplink.DeepLinkProcessor
import di.ApplicationComponentImpl
import fragment.BaseFragment2
import navigation.AppNavigator

class AddressActivity : BaseActivity(),
    FragmentManager.OnBackStackChangedListener {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * These fields are filled from intent extras in onCreate; they keep their defaults (false,
     * empty string) when an extra or the whole extras bundle is missing.
     */
    var isEditMode: Boolean = false
    var addressId: String = ""
    var openContactAddresses: Boolean = false
    /**
     * Set to R.id.btn_drawer only when a support action bar exists; otherwise 0 is forwarded to
     * the destination.
     */
    var buttonViewId: Int = 0
    var profileFragmentName: String = ""

    override fun injectDependencies() {
        // The component is cast to its concrete implementation to reach the individual providers;
        // the deep-link processor is the one dependency created here instead of taken from it.
        val applicationComponent = JLApplication.instance.applicationComponent as ApplicationComponentImpl
        applicationComponent.let {
            gaTrackingTest = it.gaTrackingTestProvider.get()
            countryConfig = it.countryConfigProvider.get()
            averatecTracker = it.averatecTrackerProvider.get()
            braintree3DSTest = it.braintree3DSTestProvider.get()
            adbrixTracker = it.adbrixTrackerProvider.get()
            bloomreachTracker = it.bloomreachTracker()
            firebaseCrashlyticsClient = it.firebaseCrashlyticsClientProvider.get()
            googleAdvertisingIdentifier = it.googleAdvertisingIdentifierProvider.get()
            it.payPalTracker()
            deepLinkProcessor = DeepLinkProcessor()
            featureDetector = it.featureDetectorProvider.get()
            customFirebaseLoggerTracker = it.customFirebaseLoggerTrackerProvider.get()
            remoteConfig = it.remoteConfig()
        }
    }

    override val bindingInflater: (LayoutInflater) -> AddressLayoutBinding? = AddressLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = Navigation.findNavController(this, R.id.address_nav_host_fragment)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.address_nav_host_fragment) as NavHostFragment
        this.navHostFragment = navHostFragment
        navigator = AppNavigator(navController)

        // The toolbar from the included layout becomes the support action bar, which then gets a
        // custom view whose drawer button triggers onBackPressed.
        setSupportActionBar((binding as AddressLayoutBinding).toolbarLayout.toolbar as Toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.s(true)
            actionBar.setCustomView(R.layout.action_bar_checkout)
            actionBar.w(false)
            actionBar.r(false)
            actionBar.t(false)
            actionBar.v(false)
            actionBar.u(false)
            actionBar.customView.findViewById<View>(R.id.btn_drawer).setOnClickListener { onBackPressed() }
            actionBar.customView.layoutParams = Toolbar.LayoutParams(-1, -1)
            buttonViewId = R.id.btn_drawer
        }

        (binding as AddressLayoutBinding).stateProgressLayout.progressImage.startAnimation(
            AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.progress_rotation
            )
        )

        val statusBarColor = ContextCompat.getColor(applicationContext, R.color.more_tab_toolbar_color)
        setStatusBarColor(statusBarColor)
        intent.extras?.let { bundle ->
            isEditMode = bundle.getBoolean("intent_extras_is_edit_mode", false)
            addressId = bundle.getString("intent_extras_address_id", "")
            openContactAddresses = bundle.getBoolean("intent_extras_open_contact_addresses", false)
            profileFragmentName = bundle.getString("intent_extras_fragment_name", "")
        }

        supportFragmentManager.addOnBackStackChangedListener(this)

        // This bundle is used only for the contact-addresses route and sends an empty profile
        // fragment name, unlike the form bundle below, which forwards profileFragmentName.
        val extras = Bundle().apply {
            putBoolean("is_edit_mode", isEditMode)
            putInt("button_view_id", buttonViewId)
            putString("extras_address_id", addressId)
            putString("extras_profile_fragment_name", "")
        }

        if (openContactAddresses) {
            deepLinkProcessor.navigate(
                navController,
                Uri.parse("com.android.navapp://www.shop.example/contact_addresses"),
                extras
            )
        } else {
            // activityHelper is reset only before opening the address form, not on the
            // contact-addresses route.
            activityHelper.reset()
            val addressFormExtras = Bundle().apply {
                putBoolean("is_edit_mode", isEditMode)
                putInt("button_view_id", buttonViewId)
                putString("extras_address_id", addressId)
                putString("extras_profile_fragment_name", profileFragmentName)
            }
            deepLinkProcessor.navigate(
                navController,
                Uri.parse("com.android.navapp://www.shop.example/address_form"),
                addressFormExtras
            )
        }
    }

    override fun onBackPressed() {
        // If there is a back stack and the current BaseFragment2 reports that it handled the
        // press, nothing else happens. Otherwise, with more than one entry the default back
        // behaviour runs. With one entry or none, the fragment is asked again, and the default
        // runs only when it answers false.
        if (!(
            supportFragmentManager.backStackEntryCount > 0 &&
                (currentFragment as? BaseFragment2)?.handleBackPressed(isBackPressed = false) == true
            )
        ) {
            if (supportFragmentManager.backStackEntryCount > 1) {
                super.onBackPressed()
            } else if ((currentFragment as BaseFragment2).handleBackPressed(isBackPressed = false) == false) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Required by the listener interface registered in onCreate; back-stack changes trigger no
     * action here.
     */
    override fun onBackStackChanged() {
        // no-op
    }

    override fun showProgress() {
        (binding as AddressLayoutBinding).stateProgressLayout.progressContainer.isVisible = true
    }

    override fun hideProgress() {
        (binding as AddressLayoutBinding).stateProgressLayout.progressContainer.isVisible = false
        (binding as AddressLayoutBinding).stateProgressLayout.progressContainer.clearAnimation()
    }

    override fun setStatusBarColor(color: Int) {
        // Does nothing while the binding is absent; otherwise the window status bar and the
        // toolbar background get the same colour.
        if (_binding != null) {
            statusBarHelper.setColor(window, color)
            ((binding as AddressLayoutBinding).toolbarLayout.toolbar as Toolbar).setBackgroundColor(color)
        }
    }

    /**
     * The title goes into the custom view's action_bar_title label, so it only takes effect when a
     * support action bar with that custom view exists.
     */
    override fun setActionBarTitle(title: String?) {
        supportActionBar?.run {
            (customView.findViewById<View>(R.id.action_bar_title) as TextView).text = title
        }
    }
}
