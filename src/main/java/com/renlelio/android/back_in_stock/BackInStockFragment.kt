/*
 * Hosts the back-in-stock sign-up form, which has an email field, push and email checkboxes, a
 * continue button and a privacy notice. It implements BackInStockView, so the calls that show
 * alerts, field errors and dialogs, fill or clear the email, and navigate all arrive from outside
 * through these overrides. onViewCreated binds the views and creates the CallbackQueue, and
 * onDestroyView clears that queue. Because of this, onViewCreated must run before onDestroyView or
 * any view method. The @Inject fields are filled by inject(), which expects a
 * BackInStockComponent, the type that createPresenter builds.
 */
package com.renlelio.android.back_in_stock

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLCheckBox
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.MaterialTextInputImproved
import j4.DeepLinkProcessor
import javax.inject.Inject
import je.AppComponentContract
import pb.BackInStockView
import q6.ToastUtils
import rb.BackInStockComponent
import rb.DaggerBackInStockComponent
import s9.CheckChangeHandler
import tf.CallbackQueue
import tf.TextLinks
import tf.TextViewLinkUtils
import tp.AlertDialogs
import tp.EnableNotificationsDialog
import w9.ClickHandler
import zd.BaseFragment2
import zd.DataProvider

class BackInStockFragment : BaseFragment2(), BackInStockView {

    /**
     * These lateinit view fields are bound only in onViewCreated, so any view method called
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var etEmailAddress: MaterialTextInputImproved
    private lateinit var btnContinue: JLButton
    private lateinit var sendPushCheckBox: JLCheckBox
    private lateinit var cbSendEmail: JLCheckBox
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var tvPrivacyNotice: JLTextView
    /**
     * Set by inject(); setPrivacyNotice and navigateToAppSettings depend on it having run.
     */
    @Inject internal lateinit var textViewLinkUtils: TextViewLinkUtils
    @Inject internal lateinit var deepLinkHelper: DeepLinkProcessor
    /**
     * A new queue is created for each view and cleared when that view is destroyed, so pending
     * callbacks do not outlive the view.
     */
    private lateinit var animationController: CallbackQueue

    override val layoutId: Int
        get() = R.layout.fragment_back_in_stock

    override fun onDestroyView() {
        // This runs before super so the queue is emptied while the view still exists; it throws if
        // onViewCreated never assigned the queue.
        animationController.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            etEmailAddress = findViewById(R.id.etEmailAddress)
            btnContinue = findViewById(R.id.btnContinue)
            sendPushCheckBox = findViewById(R.id.cbSendPushNotification)
            cbSendEmail = findViewById(R.id.cbSendEmail)
            rootLayout = findViewById(R.id.backInStockRoot)
            tvPrivacyNotice = findViewById(R.id.tvPrivacyNotice)
        }

        // navController is an inherited nullable property, so the navigation methods below skip
        // their work when it is null.
        navController = NavHostFragment.findNavController(this)
        animationController = CallbackQueue()

        // Check changes and clicks go to handler objects that hold this fragment and an index, so
        // the fragment itself contains no listener logic.
        cbSendEmail.setOnCheckListener(CheckChangeHandler(this, 1))
        // This caps the field at 80 characters, so an 81st typed character is rejected.
        etEmailAddress.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(80)))
        etEmailAddress.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        btnContinue.setOnClickListener(ClickHandler(this, 1))
    }

    override fun navigateBack() {
        navController?.g()
    }

    /**
     * Each alert is chosen by its string key, and nothing is shown when the fragment has no
     * activity.
     */
    override fun showErrorAlert() {
        activity?.let { AlertDialogs.showAlert("back_in_stock_error_alert", it) }
    }

    override fun showSuccessAlert() {
        activity?.let { AlertDialogs.showAlert("back_in_stock_success_alert", it) }
    }

    override fun showNotificationsUnavailableAlert() {
        activity?.let { AlertDialogs.showAlert("back_in_stock_notifications_unavailable_alert", it) }
    }

    override fun showSelectOptionAlert() {
        activity?.let { AlertDialogs.showAlert("select_an_option_alert", it) }
    }

    override fun showInvalidEmailError() {
        // The error is shown on the field itself, not as a dialog; reading resources throws if the
        // fragment is not attached.
        etEmailAddress.setError(resources.getString(R.string.please_enter_valid_email_address))
    }

    override fun showEnableNotificationsDialog() {
        activity?.let {
            val fm = it.supportFragmentManager
            // The tag lets the shown dialog be found again through the activity's fragment
            // manager.
            EnableNotificationsDialog().show(fm, "enable_notifications_alert")
        }
    }

    override fun navigateToAppSettings() {
        // Copying the property into a local val makes it a stable non-null reference inside let,
        // even if navController changes.
        val tempNavController = navController
        tempNavController?.let {
            val uri = Uri.parse("com.android.navshopapp://www.shop.example/app_settings")
            deepLinkHelper.handleDeepLink(tempNavController, uri)
        }
    }

    override fun setPrivacyNotice(message: String, url: String) {
        // The link colour is set even when there is no activity, but the links are only wired when
        // one exists.
        tvPrivacyNotice.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.jl_grey2))
        activity?.let {
            textViewLinkUtils.setLinkedText(tvPrivacyNotice, message, LinkClickListener(it))
        }
    }

    /**
     * This exposes the label so a caller without a Context can get it.
     */
    override fun getNotifyMeLabel(): String {
        return getString(R.string.notify_me)
    }

    override fun inject(component: Any?) {
        (component as BackInStockComponent?)?.inject(this)
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any {
        return DaggerBackInStockComponent(appComponentContract, dataProvider, null)
    }

    override fun runWhenAttached(runnable: Runnable) {
        runOnAttach(runnable)
    }

    override fun setEmail(email: String) {
        etEmailAddress.setText(email)
    }

    override fun clearEmail() {
        etEmailAddress.clearText()
    }

    /**
     * It holds the activity so a clicked link can be opened through ToastUtils.openUrl; a new
     * instance is made on each setPrivacyNotice call.
     */
    private class LinkClickListener(private val activity: FragmentActivity) : TextLinks.OnLinkClickListener {
        override fun onLinkClicked(url: String) {
            ToastUtils.openUrl(activity, url)
        }
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
