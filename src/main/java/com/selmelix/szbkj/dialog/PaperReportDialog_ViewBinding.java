/*
 * Looks up the report dialog's five views by id and assigns them to its fields. It also attaches
 * the hand-in and continue buttons to handPaperClick and continuePaperClick. The button views are
 * kept so unbind can remove their click listeners along with clearing the fields.
 */
package com.selmelix.szbkj.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.widget.PaperCircleProgressView;

public class PaperReportDialog_ViewBinding implements Unbinder {
  private PaperReportDialog target;

  private View handPaperView;

  private View continuePaperView;

  public PaperReportDialog_ViewBinding(PaperReportDialog target) {
    // The dialog window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PaperReportDialog_ViewBinding(final PaperReportDialog target, View source) {
    this.target = target;

    target.unanswer_layout = Utils.findRequiredViewAsType(source, R.id.unanswer_layout, "field 'unanswer_layout'", LinearLayout.class);
    target.unanswer_count_tv = Utils.findRequiredViewAsType(source, R.id.unanswer_count_tv, "field 'unanswer_count_tv'", TextView.class);
    target.paper_circle_pv = Utils.findRequiredViewAsType(source, R.id.paper_circle_pv, "field 'paper_circle_pv'", PaperCircleProgressView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hand_paper_tv, "method 'handPaperClick'");
    handPaperView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // so a quick double tap runs handPaperClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handPaperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_paper_tv, "method 'continuePaperClick'");
    continuePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuePaperClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaperReportDialog target = this.target;
    // A second unbind throws because the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unanswer_layout = null;
    target.unanswer_count_tv = null;
    target.paper_circle_pv = null;
    target.score_tv = null;
    target.time_tv = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the dialog.
    handPaperView.setOnClickListener(null);
    handPaperView = null;
    continuePaperView.setOnClickListener(null);
    continuePaperView = null;
  }
}
