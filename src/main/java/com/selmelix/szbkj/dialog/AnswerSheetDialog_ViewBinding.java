/*
 * Wires the four answer-sheet views into AnswerSheetDialog's fields by id and clears them again on
 * unbind. Each lookup is required, so a layout missing any of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.selmelix.szbkj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

public class AnswerSheetDialog_ViewBinding implements Unbinder {
  private AnswerSheetDialog target;

  public AnswerSheetDialog_ViewBinding(AnswerSheetDialog target) {
    // Without an explicit root, views are searched in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerSheetDialog_ViewBinding(AnswerSheetDialog target, View source) {
    this.target = target;

    target.correct_tv = Utils.findRequiredViewAsType(source, R.id.correct_tv, "field 'correct_tv'", TextView.class);
    target.error_tv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error_tv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.unanswer_tv = Utils.findRequiredViewAsType(source, R.id.unanswer_tv, "field 'unanswer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetDialog target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correct_tv = null;
    target.error_tv = null;
    target.recycler_view = null;
    target.unanswer_tv = null;
  }
}
