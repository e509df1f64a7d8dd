/*
 * Shows the sharing settings of a wish list as a full-screen dialog and acts as the view for
 * ShareSettingsPresenter. onCreateDialog inflates the content and wires the sharing switch,
 * gift-card switch and share button to the presenter. It then builds a title-less Dialog and
 * passes its root to doOnViewReady. The presenter drives the screen back through the
 * ShareSettingsView methods, which toggle switches, progress and visibility. Results leave as
 * SettingsEvent posts on the default EventBus. The presenter comes from the base class, and the
 * dependency component is built and injected through createComponent and injectComponent.
 */
package com.renlelio.android.wishlist.wl_alert.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import com.renlelio.android.dialog.BaseStateDialogFragment
import com.renlelio.android.ui.views.JLSwitch
import com.renlelio.android.R
import app.module.main.wishlist.alert.setting.ShareSettingsPresenter
import app.module.main.wishlist.alert.setting.ShareSettingsView
import app.module.main.wishlist.di.ShareSettingsComponent
import app.module.main.wishlist.model.WishList
import app.module.main.core.host.AppComponentHost
import app.module.main.core.contract.AppComponentContract
import app.module.main.ui.common.dialog.ListActionEvent

class ShareSettingsDialogFragment : BaseStateDialogFragment(), ShareSettingsView {

    private lateinit var progressBar: View
    private lateinit var sharedSettingsSwitch: JLSwitch
    private lateinit var shareListButton: View
    private lateinit var giftCardsSwitch: JLSwitch
    private lateinit var messageGiftCards: View
    private lateinit var closeButton: View

    /**
     * A getter, so each use re-reads and casts the base class presenter; it throws if that
     * presenter is not a ShareSettingsPresenter.
     */
    private val shareSettingsPresenter: ShareSettingsPresenter get() = presenter as ShareSettingsPresenter

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(requireContext(), R.layout.dialog_share_settings, null)

        progressBar = contentView.findViewById(R.id.progress_ref)
        // The spinner animation starts once, here; showProgress and hideProgress then only change
        // the container's visibility.
        progressBar.findViewById<View>(R.id.progress_img)
            .startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.progress_rotation))

        sharedSettingsSwitch = contentView.findViewById(R.id.sharedSettingsSwitch)
        sharedSettingsSwitch.setOnCheckedChangeListener { _, isOn ->
            val listPresenter = shareSettingsPresenter
            // isOn is passed through, so enableSharing always gets true and disableSharing always
            // gets false.
            if (isOn) {
                listPresenter.enableSharing(isOn)
            } else {
                listPresenter.disableSharing(isOn)
            }
        }

        shareListButton = contentView.findViewById<View>(R.id.shareListButton).apply {
            setOnClickListener {
                val share = shareSettingsPresenter
                // Goes through the presenter's view and state, so the URL comes from the wish list
                // the presenter holds at the moment of the tap.
                share.view.onUrlSelected(share.state.wishList.shareUrl)
            }
        }

        closeButton = contentView.findViewById<View>(R.id.closeButton).apply {
            setOnClickListener { dismiss() }
        }

        giftCardsSwitch = contentView.findViewById<JLSwitch>(R.id.giftCardsSwitch).apply {
            setOnCheckedChangeListener { _, on -> this@ShareSettingsDialogFragment.shareSettingsPresenter.setGiftCardsEnabled(on) }
        }

        messageGiftCards = contentView.findViewById(R.id.messageGiftCards)

        bindViews(contentView.findViewById(R.id.no_internet))

        // doOnViewReady is called on the built dialog, so the root it receives is already part of
        // the content view.
        return Dialog(requireContext(), R.style.DialogFragment).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(contentView)

            val root: View = findViewById(R.id.sharedSettingsRoot)
            doOnViewReady(root, savedInstanceState)
        }
    }

    override fun createComponent(
        components: AppComponentHost?,
        appComponentContract: AppComponentContract,
    ): ShareSettingsComponent = ShareSettingsComponent.create(appComponentContract, components)

    override fun injectComponent(component: Any) =
        (component as ShareSettingsComponent).inject(this)

    /**
     * Runs after super.onStart, which shows the dialog, so the window exists when it is stretched
     * to match the parent in both directions.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun setSharedSettingsOn(on: Boolean) {
        sharedSettingsSwitch.setOn(on)
        shareListButton.visibility = if (on) View.VISIBLE else View.GONE

    }

    /**
     * Differs from setSharedSettingsOn only in calling setIsOnSilent instead of setOn; the share
     * button follows the flag in both.
     */
    override fun setSharedSettingsOnSilently(on: Boolean) {
        sharedSettingsSwitch.setIsOnSilent(on)
        shareListButton.visibility = if (on) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        // The dialog is not cancelable while busy, so back and outside taps cannot dismiss it
        // mid-operation; hideProgress restores this.
        isCancelable = false
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        isCancelable = true
        progressBar.visibility = View.GONE
    }

    override fun setGiftCardsOn(on: Boolean) {

        giftCardsSwitch.setOn(on)
    }

    override fun setGiftCardsVisible(visible: Boolean) {
        giftCardsSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        messageGiftCards.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * Sets the switch with setIsOnSilent, then applies one visibility to both the switch and its
     * message, as setGiftCardsVisible does.
     */
    override fun setGiftCardsState(visible: Boolean, on: Boolean) {
        giftCardsSwitch.setIsOnSilent(on)
        giftCardsSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        messageGiftCards.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onWishListSelected(wishList: WishList) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_WISH_LIST", wishList)
        // Unlike onUrlSelected, this post leaves the dialog open.
        org.greenrobot.eventbus.EventBus.getDefault().post(SettingsEvent("TAG_WISH_LIST", 0, bundle))
    }

    override fun onUrlSelected(url: String) {
        val bundle = Bundle()
        bundle.putString("EXTRA_URL", url)
        org.greenrobot.eventbus.EventBus.getDefault().post(SettingsEvent("TAG_URL", 0, bundle))
        dismiss()
    }

    /**
     * Takes requestCode before args and passes them on to ListActionEvent in that class's own
     * order.
     */
    class SettingsEvent(tag: String, requestCode: Int, args: Bundle) : ListActionEvent(tag, args, requestCode)
}
