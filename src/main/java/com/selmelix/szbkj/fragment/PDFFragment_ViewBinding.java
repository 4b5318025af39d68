/*
 * Binds PDFFragment's one required view, recycler_view, from its layout and clears it again on
 * unbind, which may be called only once.
 */
package com.selmelix.szbkj.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

public class PDFFragment_ViewBinding implements Unbinder {
  private PDFFragment target;

  @UiThread
  public PDFFragment_ViewBinding(PDFFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
