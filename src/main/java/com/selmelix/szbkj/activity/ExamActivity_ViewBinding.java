/*
 * Binds ExamActivity's views and click handlers by resource id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one looks up
 * each required id in the given root, assigns the typed fields and wires four debounced click
 * listeners to handPaperClick, backClick, collectClick and answerSheetClick. The clickable views
 * are kept in fields so unbind can detach their listeners after nulling the activity's view
 * fields.
 */
package com.selmelix.szbkj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;
import com.youth.banner.Banner;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExamActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners set here.
   */
  private View handPaperTvView;
  private View backIvView;
  private View collectLayoutView;
  private View answerSheetIvView;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the whole window content as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.collect_iv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collect_iv'", ImageView.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.collect_number_layout = Utils.findRequiredViewAsType(source, R.id.collect_number_layout, "field 'collect_number_layout'", LinearLayout.class);
    target.current_number_tv = Utils.findRequiredViewAsType(source, R.id.current_number_tv, "field 'current_number_tv'", TextView.class);
    target.total_number_tv = Utils.findRequiredViewAsType(source, R.id.total_number_tv, "field 'total_number_tv'", TextView.class);
    // hand_paper_tv is both a field and a click target, so it is found once, cast to TextView for
    // the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.hand_paper_tv, "field 'hand_paper_tv' and method 'handPaperClick'");
    target.hand_paper_tv = Utils.castView(view, R.id.hand_paper_tv, "field 'hand_paper_tv'", TextView.class);
    handPaperTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
    // handPaperClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handPaperClick();
      }
    });
    target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
    target.count_down_layout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'count_down_layout'", LinearLayout.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    // back_iv has no field in ExamActivity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // collect_layout is bound for its click alone; the icon it updates is the separate collect_iv
    // field.
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'collectClick'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sheet_iv, "method 'answerSheetClick'");
    answerSheetIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerSheetClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // Unbinding twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.collect_iv = null;
    target.banner_view = null;
    target.collect_number_layout = null;
    target.current_number_tv = null;
    target.total_number_tv = null;
    target.hand_paper_tv = null;
    target.count_down_tv = null;
    target.count_down_layout = null;
    target.ad_layout = null;

    // Removing each listener keeps the views from calling back into an activity whose fields are
    // now null.
    handPaperTvView.setOnClickListener(null);
    handPaperTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    answerSheetIvView.setOnClickListener(null);
    answerSheetIvView = null;
  }
}
