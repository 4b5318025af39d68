/*
 * Binds AboutFragment to its inflated layout. The constructor looks up each view, assigns the
 * fragment's bound fields and attaches click listeners that call the matching handler, and it
 * keeps a reference to each clickable view. unbind undoes all of this once: it clears the
 * fragment's fields and every listener so the views no longer call back into the fragment.
 */
package com.selmelix.szbkj.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private AboutFragment target;

  /**
   * Each *ClickView field keeps the view whose listener was set, so unbind can detach exactly
   * those listeners.
   */
  private View switchClickView;
  private View beiAnHaoClickView;
  private View pingjiaClickView;
  private View yszcClickView;
  private View yhxyClickView;
  private View sdkClickView;
  private View xinxiClickView;
  private View fankuiClickView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and the method. castView then checks the type and fails on a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'switchClick'");
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    switchClickView = view;
    // DebouncingOnClickListener drops further clicks until its guard resets on the next
    // main-thread pass, so a quick double tap calls switchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bei_an_hao_tv, "field 'bei_an_hao_tv' and method 'beiAnHaoClick'");
    target.bei_an_hao_tv = Utils.castView(view, R.id.bei_an_hao_tv, "field 'bei_an_hao_tv'", TextView.class);
    beiAnHaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beiAnHaoClick();
      }
    });
    // ad_layout and pingjia_line take no listener, so unbind needs no stored reference for them.
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pingjia_tv, "field 'pingjia_tv' and method 'pingjiaClick'");
    target.pingjia_tv = Utils.castView(view, R.id.pingjia_tv, "field 'pingjia_tv'", TextView.class);
    pingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingjiaClick();
      }
    });
    target.pingjia_line = Utils.findRequiredView(source, R.id.pingjia_line, "field 'pingjia_line'");
    // The five views from here on have click handlers but no fragment field, so only the stored
    // reference keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'yszcClick'");
    yszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_tv, "method 'yhxyClick'");
    yhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_tv, "method 'sdkClick'");
    sdkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xinxi_tv, "method 'xinxiClick'");
    xinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xinxiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv, "method 'fankuiClick'");
    fankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fankuiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps makes any later unbind fail at the check above.
    this.target = null;

    target.switch_iv = null;
    target.bei_an_hao_tv = null;
    target.ad_layout = null;
    target.pingjia_tv = null;
    target.pingjia_line = null;

    // Removing the listeners stops a later click from calling a handler on a fragment whose fields
    // are now null.
    switchClickView.setOnClickListener(null);
    switchClickView = null;
    beiAnHaoClickView.setOnClickListener(null);
    beiAnHaoClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    yszcClickView.setOnClickListener(null);
    yszcClickView = null;
    yhxyClickView.setOnClickListener(null);
    yhxyClickView = null;
    sdkClickView.setOnClickListener(null);
    sdkClickView = null;
    xinxiClickView.setOnClickListener(null);
    xinxiClickView = null;
    fankuiClickView.setOnClickListener(null);
    fankuiClickView = null;
  }
}
