/*
 * Shows a full-screen translucent dialog that asks the user about notifications, with its
 * presenter injected through a Dagger component built from the app host and contract. The base
 * dialog class calls createComponent and then inject, which fills the presenter used by the click
 * handlers set in onViewCreated. Both buttons end with presenter.view.close(), and close in this
 * class dismisses the dialog.
 */
package com.renlelio.android.notification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.renlelio.android.core.base.StateDialogFragment

import shop.app.feature.core.di.AppComponentContract
import shop.app.feature.core.host.AppComponentHost
import shop.app.feature.notification.NotificationOnBoardingContract
import shop.app.feature.notification.NotificationOnBoardingPresenter
import shop.app.feature.notification.R
import shop.app.feature.notification.di.DaggerNotificationOnBoardingComponent
import shop.app.feature.notification.di.NotificationOnBoardingComponent

class NotificationOnBoardingFragment :
    StateDialogFragment<NotificationOnBoardingComponent, NotificationOnBoardingPresenter>(),
    NotificationOnBoardingContract {
    /**
     * appComponentHost may be null and is handed to the builder unchanged.
     */
    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract): NotificationOnBoardingComponent {
        return DaggerNotificationOnBoardingComponent.builder()
            .appComponentContract(appComponentContract)
            .appComponentHost(appComponentHost)
            .build()
    }

    override fun inject(component: NotificationOnBoardingComponent) {
        component.inject(this)
    }


    /**
     * Returns null, so this dialog supplies no title string.
     */
    override fun getTitle(): String? {
        return null
    }

    /**
     * A plain Dialog with the platform translucent no-title theme; its window is stretched to
     * match parent in both directions so the inflated view can cover the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar).also { dialog ->
            (dialog.window as? Window)?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_notification_on_boarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The allow button writes the value 2 under NOTIFICATION_ONBOARDING_STATE in the store's
        // shared preferences before closing; apply() writes asynchronously, so closing does not
        // wait on disk.
        view.findViewById<View>(R.id.btn_allow_notification).setOnClickListener {
            presenter.notificationSettings.store.preferences.edit().putInt("NOTIFICATION_ONBOARDING_STATE", 2).apply()
            presenter.view.close()
        }

        // Not now only closes and leaves the stored state unchanged.
        view.findViewById<View>(R.id.tv_not_now).setOnClickListener {
            presenter.view.close()
        }

        // The base class's onViewCreated runs only after both listeners are set.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun close() {
        dismiss()
    }
}
