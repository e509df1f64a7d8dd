/*
 * Shows a full-screen error page. Its title and message come from a HealthState passed in the
 * intent extras, and it has retry and try-again buttons plus a no-internet frame. onCreate builds
 * the presenter by hand from a chain of provider factories over the application's component
 * contract, then attaches this view before showing the extras. New Relic TraceMachine calls
 * bracket onCreate, and onStart/onStop report activity starts and stops to
 * ApplicationStateMonitor. Back presses are ignored, so the page closes only through closeScreen.
 */
package com.renlelio.android.catastrophicpage.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import be.ProviderFactory
import cc.CombinedProviderFactory
import com.renlelio.android.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import dagger.internal.DoubleCheck
import jc.AppContractProvider
import jc.AppContractSecondaryProvider
import kc.IndexedProviderFactory
import lc.HealthState
import mc.CatastrophicPagePresenter
import mc.CatastrophicPageView
import mc.ErrorView
import n9.IndexedClickListener
import s9.PresenterProviderFactory
import s9.ViewClickHandler
import t9.WrappedProviderFactory
import zd.BaseApplication

@Instrumented
class CatastrophicPageActivity : AppCompatActivity(), CatastrophicPageView, ErrorView, TraceFieldInterface {
    private lateinit var noInternetFrame: ScrollView
    private lateinit var title: TextView
    private lateinit var message: TextView
    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var presenter: CatastrophicPagePresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        // enterMethod is paired with exitMethod at the end of onCreate, and an exception in
        // between skips exitMethod.
        TraceMachine.startTracing("CatastrophicPageActivity")
        TraceMachine.enterMethod(null, "CatastrophicPageActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_catastrophic_page)
        // Both retry buttons route through handler objects that hold this activity and an index.
        this.findViewById<View>(R.id.retry).setOnClickListener(ViewClickHandler(this, 5))
        this.title = this.findViewById(R.id.title)
        this.message = this.findViewById(R.id.message)
        val partnerDiscountCard = this.findViewById<ConstraintLayout>(R.id.view_partner_discount_card)
        // 8 is View.GONE, so the partner discount card is always hidden on this page.
        partnerDiscountCard.visibility = 8
        this.findViewById<Button>(R.id.tryAgain).setOnClickListener(IndexedClickListener(this, 5))
        this.noInternetFrame = this.findViewById(R.id.no_internet)
        val appComponentContract = (this.application as BaseApplication).appComponentContract()

        // Builds the presenter through its provider chain
        val stateProvider = DoubleCheck.provider(ProviderFactory.InstanceHolder.INSTANCE)
        val contractProvider = AppContractProvider(appComponentContract)
        val secondaryProvider = AppContractSecondaryProvider(appComponentContract)
        val combinedFactory = CombinedProviderFactory(contractProvider, secondaryProvider, 1)
        val wrappedFactory = WrappedProviderFactory(combinedFactory, 4)
        val indexedFactory = IndexedProviderFactory(wrappedFactory, 0)
        // DoubleCheck memoizes get(), but this provider is local and read once; the cast throws if
        // the chain yields another type.
        this.presenter = DoubleCheck.provider(PresenterProviderFactory(stateProvider, indexedFactory, 1))
                .get() as CatastrophicPagePresenter

        // The view is attached before the health state is shown, so the presenter is bound before
        // any content is set.
        this.presenter.attachView(this)
        val extras = this.intent.extras
        if (extras != null) {
            // If the extras or the "healthState" entry are missing, the layout's default texts
            // stay in place.
            val healthState = extras.getParcelable<HealthState>("healthState")
            if (healthState != null) {
                this.showHealthState(healthState)
            }
        }

        TraceMachine.exitMethod()
    }

    public override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun showHealthState(state: HealthState) {
        // Null or blank values are skipped, so a title of "  " keeps the current text.
        if (!state.title.isNullOrBlank())
            title.setText(state.title)
        if (!state.message.isNullOrBlank()) {
            message.setText(state.message)
        }
    }

    override fun showMessage(text: String?) {

    }

    override fun showError(error: Throwable?, retryAction: Runnable?) {

    }

    override fun showErrorCode(code: Int) {
    }

    override fun closeScreen() {
        this.finish()
    }

    override fun showNoInternetFrame(retryAction: Runnable?) {
        // 0 is View.VISIBLE and 8 is View.GONE, so these two methods toggle the frame.
        this.noInternetFrame.visibility = 0
    }

    override fun hideNoInternetFrame() {
        this.noInternetFrame.visibility = 8
    }

    override fun hideLoading() {

    }

    override fun showRetryButton() {
    }

    override fun hideRetryButton() {
    }

    /**
     * An empty override means the back button does nothing, and closeScreen is the only exit
     * shown.
     */
    public override fun onBackPressed() {}

    companion object {
        const val DEFAULT_CODE = 0
    }
}
