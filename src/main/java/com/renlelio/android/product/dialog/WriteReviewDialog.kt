/*
 * Runs a four-step review flow inside a full-screen dialog. onCreate builds the step fragments,
 * onCreateDialog inflates the layout, and onViewCreated is called by hand to bind the views and
 * feed the fragments to a ViewPager2 with swiping disabled. The on-screen back button and the
 * hardware back key both go through handleBackPress. The WriteReviewView callbacks toggle the back
 * button and the progress indicator. reviewProductData is passed to the DI component together with
 * the product cache.
 */
package com.renlelio.android.product.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import appcomponent.AppComponentContract
import base.DataProvider
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.R
import dialogs.FragmentDialogs
import productcommon.ProductCacheContract
import reviewcomplete.ReviewCompleteFragment
import reviewdata.ReviewProductData
import reviewerdetails.ReviewerDetailsFragment
import reviewform.ReviewFormFragment
import reviewpager.ReviewPagerAdapter
import reviewproduct.ReviewProductFragment
import writereview.WriteReviewStepListener
import writereview.WriteReviewView
import writereviewdi.WriteReviewComponent

class WriteReviewDialog : BaseDialogFragment(), WriteReviewView,
  DialogInterface.OnKeyListener, WriteReviewStepListener {

  lateinit var pager: ViewPager2
  lateinit var ibBack: View
  lateinit var progressBar: View
  var recreated = false
  var fragments = emptyList<Fragment>()
  val reviewProductData = ReviewProductData()

  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * Index 3 is the fourth and last of the fragments built in onCreate.
   */
  fun isLastPage() = pager.currentItem == 3

  override fun bindComponent(component: Any?) {
    (component as WriteReviewComponent).inject(this)
  }

  override fun hideBackButton() {
    ibBack.visibility = View.GONE
  }

  override fun showBackButton() {
    ibBack.visibility = View.VISIBLE
  }

  /**
   * The view is built here and not in onCreateView, so onViewCreated is called by hand before the
   * dialog is returned.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val v = View.inflate(activity, R.layout.dialog_write_review, null) as ViewGroup

    val dialog = Dialog(requireActivity(), R.style.DialogFragment)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(v)
    dialog.setOnKeyListener(this)

    onViewCreated(v, savedInstanceState)
    return dialog
  }

  fun handleBackPress() {
    // For example, back on page 2 moves to page 1 with animation, back on page 0 asks for
    // confirmation instead of closing, and back on page 3 dismisses the dialog.
    when {
      isLastPage() -> dismiss()
      pager.currentItem == 0 -> showCloseAlert()
      else -> pager.setCurrentItem(pager.currentItem - 1, true)
    }
  }

  override fun showCloseAlert() {
    FragmentDialogs.showDialog(requireActivity() as AppCompatActivity, "close_write_review_alert")
  }

  override fun createComponent(dataProvider: DataProvider?, appComponentContract: AppComponentContract) =
    (requireActivity().application as ProductCacheContract)
      .let { WriteReviewComponent.create(appComponentContract, dataProvider, it.provideProductCache(), reviewProductData) }

  override fun showProgress() {
    progressBar.visibility = View.VISIBLE
  }

  override fun hideProgress() {
    progressBar.visibility = View.GONE
  }

  override fun onContinue() {
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // True when state was saved by a different process, for example saved pid 1200 against current
    // pid 3400; a bundle with no process_id reads -1 and also counts as recreated.
    recreated =
      savedInstanceState != null && savedInstanceState.getInt("process_id", -1) != Process.myPid()
    if (recreated || fragments.isEmpty()) {
      // Missing arguments become empty strings, so ReviewProductFragment always receives both
      // keys.
      val productId = arguments?.getString("product_id") ?: ""
      val topLevelCategory = arguments?.getString("top_level_category") ?: ""
      val bundle = Bundle()
      bundle.putString("product_id", productId)
      bundle.putString("top_level_category", topLevelCategory)
      fragments = listOf(
        ReviewProductFragment().apply {
          this.arguments = bundle
        },
        ReviewFormFragment(),
        ReviewerDetailsFragment(),
        ReviewCompleteFragment(),
      )
    }
  }

  override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) =
    if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
      handleBackPress()
      true
    } else {
      false
    }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("process_id", Process.myPid())
  }

  override fun onStart() {
    super.onStart()
    // Done in onStart, once the dialog window exists, so the dialog fills the screen.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(R.id.tvTitle)
    pager =
      view
        .findViewById<ViewPager2>(R.id.pager)
        .apply { isUserInputEnabled = false }
    view.findViewById<View>(R.id.ibClose).setOnClickListener { showCloseAlert() }
    view.findViewById<View>(R.id.btnContinue).setOnClickListener { dismiss() }
    ibBack =
      view.findViewById<View>(R.id.ibBack).apply { setOnClickListener { handleBackPress() } }

    progressBar = view.findViewById(R.id.progress)
    progressBar.findViewById<View>(R.id.progress_img)
      .startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.progress_rotation))
    setNoInternetView(view.findViewById(R.id.no_internet))

    // Relies on onCreate having filled fragments, which runs before onCreateDialog.
    pager.adapter = ReviewPagerAdapter(this, fragments)

    if (recreated) {
      pager.postDelayed(
        {
        },
        300,
      )
      recreated = false
    }
  }
}
