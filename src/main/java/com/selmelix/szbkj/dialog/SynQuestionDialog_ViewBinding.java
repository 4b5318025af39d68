/*
 * Binds the single loading view of SynQuestionDialog by id and clears it on unbind. The lookup is
 * required, so a layout without loading_view fails at bind time.
 */
package com.selmelix.szbkj.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

import scut.carson_ho.kawaii_loadingview.Kawaii_LoadingView;

public class SynQuestionDialog_ViewBinding implements Unbinder {
  private SynQuestionDialog target;

  public SynQuestionDialog_ViewBinding(SynQuestionDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SynQuestionDialog_ViewBinding(SynQuestionDialog target, View source) {
    this.target = target;

    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", Kawaii_LoadingView.class);
  }

  @Override
  public void unbind() {
    SynQuestionDialog target = this.target;
    // Throws on a repeated unbind, after the first call has cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_view = null;
  }
}
