/*
 * Drives a membership screen: it loads the customer's personal details, then either joins straight
 * away or shows the pending, contact-address or join state. Joining and leaving both send the
 * customer with its registered flag changed and then reload personal details. After a join that is
 * not answered with 202, that reload is polled each second until a valid card appears. The
 * lateinit customerModel set by the first load is shared by joining, leaving and the after-join
 * navigation, so getCustomerPersonalDetailsRequest must succeed before any of them. Failures,
 * apart from a join refused with error code 422, hide loading and offer a retry of the same step.
 */
package com.renlelio.android.account.membership

import app.analytics7.MembershipTrackerDeps
import account.callbacks.AccountView
import account.callbacks.AccountViewPresenter
import app.mvp.PresenterBase
import com.renlelio.android.core.network.body.Customer
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.account.network.CustomerUpdateService
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.core.network.ApiException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.membercard.MemberCardStore
import account.callbacks.MembershipFragmentArgs
import navigation.NavArgsHolder
import app.preferences.AccountPreferences
import app.mvp.ViewStateProvider
import app.util2.singleIoToMain
import app.core.tracking.AccountTracker2 as SalesforceHelper

/**
 * The two AccountNetworkService parameters are held apart: retrofitService serves the first load,
 * and personalDetailsRetrofitService serves the reloads after a join or leave.
 */
class MembershipPresenter(
    viewStateProvider: ViewStateProvider,
    private val context: Context,
    private val retrofitService: AccountNetworkService,
    private val membershipRepository: MemberCardStore,
    private val accountPreferencesManager: AccountPreferences,
    private val accountTracker: AccountTracker,
    private val contactDetailsTracker: MembershipTrackerDeps,
    private val salesforceHelper: SalesforceHelper,
    private val contactDetailsRetrofitService: CustomerUpdateService,
    private val personalDetailsRetrofitService: AccountNetworkService,
    dataProvider: NavArgsHolder
) : PresenterBase<AccountView, AccountViewPresenter>(viewStateProvider.getViewState(AccountViewPresenter::class.java)){
    /**
     * Holds the first address marked as contact from the last load; null when none is, which makes
     * the primary button open the address form instead of joining.
     */
    var address: AddressModel? = null
    /**
     * Set only by a join whose response code is not 202; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toasterMessage: String
    /**
     * True when the boolean preference stored under the account email was already true before this
     * join; it selects the rejoin toast.
     */
    var previouslyRegistered: Boolean = false
    lateinit var customerModel: CustomerModel

    /**
     * Read once when the presenter is built, so later joins or leaves do not change it.
     */
    val isMemberAtStart = membershipRepository.isMember()
    private val navArgs: MembershipFragmentArgs = dataProvider.getNavArgs(MembershipFragmentArgs::class)
    private val accountTabType: AccountTabType? = navArgs.accountTabType
    val joinFlag: Boolean = navArgs.isJoinInFromInStore
    /**
     * Falls back to the web-view location value when the navigation arguments carry no location.
     */
    val joinLocation: String = navArgs.location ?: JoinMembershipLocationType.WEB_VIEW.value

    fun getCustomerPersonalDetailsRequest(){
        viewState.showLoading()

        disposables += retrofitService.fetchPersonalDetails()
            .singleIoToMain()
            .subscribeBy(
                onError = { showErrorWithRetry(it, ::getCustomerPersonalDetailsRequest) },
                onSuccess = { response ->
                    response.customerModel.let {
                        // joinMembership, navigateAfterJoin and cancelMembership need this
                        // lateinit value; the customer sent back is registered when it has a
                        // membership number.
                        customerModel = it
                        // An empty membership number gives false, and any non-empty number gives
                        // true.
                        it.customer = Customer(it.email, it.dateOfBirth, it.myRenleLio.myJLMembershipNumber.isNotEmpty())
                        address = it.addresses.firstOrNull { address -> address.isContact }
                        // With joinFlag set by the navigation arguments, the screen joins as soon
                        // as details load, without a button press.
                        if (joinFlag) {
                            joinMembership()
                        } else {
                            showMembership()
                        }
                    }
                })
    }

    /**
     * The retry lambda re-runs the caller's own step, so a failed request can be repeated any
     * number of times.
     */
    fun showErrorWithRetry(e: Throwable, retry: () -> Unit){
        viewState.hideLoading()
        viewState.showRetry({ retry() }, e)
    }

    fun joinMembership() {
        viewState.showLoading()

        val shopperId = accountPreferencesManager.shopperId
        contactDetailsTracker.trackJoinMembership(shopperId)

        // The flag is set on the shared customer before sending, so it stays true on customerModel
        // even if the request fails.
        customerModel.customer.isMyJLRegistered = true
        disposables += contactDetailsRetrofitService.updateCustomer(customerModel.customer)
            .singleIoToMain()
            .subscribe(
                { response ->
                    if (response.responseCode.equals(HttpURLConnection.HTTP_ACCEPTED.toString())){
                        // A response code of 202, compared as text, ends the join here: no
                        // preferences are written and no details reload is started.
                        viewState.navigateToTab(accountTabType)
                    } else {
                        address?.run {
                            if (postcode.isNotEmpty()) {
                                salesforceHelper.setEmail(postcode)
                            }
                        }
                        // Read before this account is flagged as registered below
                        val accountEmail = accountPreferencesManager.accountEmail
                        val preferences = accountPreferencesManager.preferences
                        // With no account email, the join counts as not previously registered.
                        previouslyRegistered = if (accountEmail.isNotEmpty()) preferences.getBoolean(accountEmail, false) else false
                        // The join time is stored under the email plus a suffix only when the
                        // repository does not already report membership, so a repeat join keeps
                        // the first time.
                        if (!membershipRepository.isMyJlMember()) {
                            val now = Calendar.getInstance().timeInMillis
                            preferences.edit().putLong(accountPreferencesManager.accountEmail + "_when_user_become_my_jl", now).apply()
                        }
                        // The member state goes to the repository and, when there is an account
                        // email, to the boolean preference that the next join reads as
                        // previouslyRegistered.
                        membershipRepository.setMyJlMember(true)
                        val editor = preferences.edit()
                        val registeredKey = accountPreferencesManager.accountEmail
                        if (registeredKey.isNotEmpty()) {
                            editor.putBoolean(registeredKey, true)
                        }
                        editor.apply()
                        salesforceHelper.setRemembered(true)
                        val message = if (previouslyRegistered) R.string.membership_toast_rejoin else R.string.membership_toast
                        toasterMessage = context.getString(message)
                        // The reload starts one second later on the main looper, and
                        // fetchPersonalDetails(true) then keeps polling until the card is valid.
                        Handler(Looper.getMainLooper()).postDelayed({ fetchPersonalDetails(true) }, TimeUnit.SECONDS.toMillis(1))
                    }
                },
                {
                    if (it is ApiException){
                        viewState.hideLoading()
                        // Only an error code of "422" leads to the address book. Other
                        // ApiExceptions offer a retry.
                        if (it.errorInfo.errorCode.equals(UNPROCESSABLE_ENTITY)){
                            // A 422 ends the flow with the pending dialog and offers no retry.
                            contactDetailsTracker.trackJoinProblem()
                            viewState.showPendingDialog()
                        } else {
                            showErrorWithRetry(it) { joinMembership() }
                        }
                    } else {
                        showErrorWithRetry(it) { joinMembership() }
                    }
                })
    }

    fun fetchPersonalDetails(firstAttempt: Boolean) {
        viewState.showLoading()

        // doFinally hides loading after each fetch, and each polled call shows it again.
        disposables += personalDetailsRetrofitService.fetchPersonalDetails()
            .singleIoToMain()
            .doFinally { viewState.hideLoading() }
            .subscribe({
                // With firstAttempt true, a fetch without a valid card calls itself again after a
                // one-second delay. The
                // toaster is shown only once a card is valid, and it reads toasterMessage, which
                // joinMembership sets.
                if (firstAttempt){
                    if (membershipRepository.hasValidCard(false)) {
                        viewState.hideLoading()
                        viewState.showTab(toasterMessage, accountTabType)
                    } else {
                        // Polling has no limit: it repeats every second while hasValidCard(false)
                        // is false, and a timer failure offers a retry that starts polling again.
                        disposables += Single.timer(1, TimeUnit.SECONDS)
                            .singleIoToMain()
                            .subscribe({ _ -> fetchPersonalDetails(true) }, { error -> showErrorWithRetry(error) { fetchPersonalDetails(true) } })
                    }
                } else {
                    // The false branch serves cancelMembership and shows the leave message without
                    // checking the card.
                    viewState.hideLoading()
                    viewState.showTabMessage(context.getString(R.string.membership_toast_leave), false, null)
                }
            },{
                    // A retry keeps the same firstAttempt value, so it resumes the same branch.
                    error ->
                    showErrorWithRetry(error){ fetchPersonalDetails(firstAttempt) }
            })
    }

    fun navigateAfterJoin(loadPersonalDetailsAfter: Boolean){
        // Example: two addresses with loadPersonalDetailsAfter false gives true; no addresses, or
        // loadPersonalDetailsAfter true, gives false.
        val showAddressDetails = customerModel.addresses.isNotEmpty() && !loadPersonalDetailsAfter
        viewState.showAddressDetails(showAddressDetails, accountTabType, address)
    }

    /**
     * What the screen shows once the details are in: the pending state, the contact address to
     * join with, or the start of joining when there is none.
     */
    private fun showMembership() {
        val contactAddress = address
        // The pending status takes precedence over the contact address and skips
        // refreshMembership.
        if (membershipRepository.isPendingStatus()) {
            viewState.showPendingMembership()
        } else {
            if (contactAddress != null) viewState.showContactAddress(contactAddress) else viewState.showJoinScreen()
            viewState.refreshMembership()
        }
        viewState.hideLoading()
    }

    /** Joins with the contact address, or opens the address form to add one first. */
    fun handlePrimaryButtonClick() {
        if (address != null) joinMembership() else navigateAfterJoin(false)
    }

    fun underlinedButtonClicked() = cancelMembership()

    /**
     * Always opens the address form, passing the current contact address, which may be null.
     */
    fun addressEditClicked() = viewState.showAddressDetails(true, accountTabType, address)

    fun cancelMembership(){
        viewState.showLoading()

        // The flag is cleared on the shared customer before sending, as joinMembership sets it, so
        // it stays false even if the request fails.
        customerModel.customer.isMyJLRegistered = false
        // Which tracking event is sent depends only on isPartnership.
        if (membershipRepository.isPartnership()){
            accountTracker.trackContactDetailsSaved()
        } else {
            accountTracker.trackAccountCreated()
        }

        disposables += contactDetailsRetrofitService.updateCustomer(customerModel.customer)
            .delay(1, TimeUnit.MILLISECONDS)
            .singleIoToMain()
            .subscribe({
                // Success reloads details in leave mode and clears the remembered flag; the
                // registration preferences a join wrote are not touched here.
                fetchPersonalDetails(false)
                salesforceHelper.setRemembered(false)
            }, {error: Throwable -> showErrorWithRetry(error, ::cancelMembership) })
    }

    companion object {
        /**
         * Compared as text against errorInfo.errorCode.
         */
        private const val UNPROCESSABLE_ENTITY = "422"
    }
}
