/*
 * Binds the competition fragment's views and wires the enter button. A click shows progress and
 * has the presenter create a competition entry. The entry is stored on the presenter and posted as
 * an EnterVoucherEvent on the default EventBus. unbind clears the view fields and detaches the
 * click listener.
 */
package com.renlelio.android.myJL.voucher.details.voucher.competition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.myJL.voucher.details.MyJLVoucherDetailsFragment;
import com.renlelio.android.ui.views.JLTextView;

import org.greenrobot.eventbus.EventBus;

import app.main.modules.loyalty.voucher.details.types.competition.CompetitionVoucherPresenter;

public class CompetitionVoucherFragment_ViewBinding implements Unbinder {
  public CompetitionVoucherFragment target;

  /**
   * The button view is kept here so that unbind can remove its listener after the fragment's field
   * is cleared.
   */
  public View enterButtonView;

  public CompetitionVoucherFragment_ViewBinding(final CompetitionVoucherFragment target,
      View source) {
    this.target = target;

    target.voucherCompetitionContent = Utils.findRequiredViewAsType(source, R.id.voucher_competition_content, "field 'voucherCompetitionContent'", ViewGroup.class);
    View view;
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.voucher_competition_button, "field 'voucherEnterCompetitionButton' and method 'onCompetitionButtonClick'");
    target.voucherEnterCompetitionButton = Utils.castView(view, R.id.voucher_competition_button, "field 'voucherEnterCompetitionButton'", Button.class);
    enterButtonView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a double tap does not post two entries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showProgress();
        CompetitionVoucherPresenter presenter = (CompetitionVoucherPresenter) target.presenter;
        // The entry is stored on the presenter before posting, so the presenter holds the same
        // object the event carries.
        presenter.competitionEntry = presenter.createCompetitionEntry();
        EventBus.getDefault().post(new MyJLVoucherDetailsFragment.EnterVoucherEvent(presenter.competitionEntry));
      }
    });
    target.voucherCompetitionDescription = Utils.findRequiredViewAsType(source, R.id.voucher_competition_description, "field 'voucherCompetitionDescription'", JLTextView.class);
    target.voucherCompetitionTitleEntered = Utils.findRequiredViewAsType(source, R.id.voucher_competition_entered, "field 'voucherCompetitionTitleEntered'", JLTextView.class);
  }

  @Override
  public void unbind() {
    CompetitionVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherCompetitionContent = null;
    target.voucherEnterCompetitionButton = null;
    target.voucherCompetitionDescription = null;
    target.voucherCompetitionTitleEntered = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // handler that points at the fragment and presenter.
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
  }
}
