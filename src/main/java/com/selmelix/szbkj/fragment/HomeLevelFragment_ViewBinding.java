/*
 * Connects a HomeLevelFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's matching field, and attaches click listeners that call the
 * fragment's handler methods. Views that carry a handler are also kept in this object, so unbind
 * can detach their listeners later. unbind clears every field the constructor set and may run only
 * once; a second call throws.
 */
package com.selmelix.szbkj.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;
import com.leon.base.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeLevelFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private HomeLevelFragment target;

  /**
   * This and the view fields below are kept only so unbind can remove their listeners.
   */
  private View shunxuLianxiIvView;

  private View tixingLianxiIvView;

  private View moreLayoutView;

  private View moniShijuanLayoutView;

  private View chongciShijuanLayoutView;

  private View shoucangLayoutView;

  private View kaoqianDianTiLayoutView;

  @UiThread
  public HomeLevelFragment_ViewBinding(final HomeLevelFragment target, View source) {
    this.target = target;

    View view;
    target.home_top_img_iv = Utils.findRequiredViewAsType(source, R.id.home_top_img_iv, "field 'home_top_img_iv'", ImageView.class);
    // This image is both a field and a click target, so it is found once, cast to ImageView,
    // stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.shunxu_lianxi_iv, "field 'shunxu_lianxi_iv' and method 'shunXuLianXiClick'");
    target.shunxu_lianxi_iv = Utils.castView(view, R.id.shunxu_lianxi_iv, "field 'shunxu_lianxi_iv'", ImageView.class);
    shunxuLianxiIvView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shunXuLianXiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tixing_lianxi_iv, "field 'tixing_lianxi_iv' and method 'tiXingLianXiClick'");
    target.tixing_lianxi_iv = Utils.castView(view, R.id.tixing_lianxi_iv, "field 'tixing_lianxi_iv'", ImageView.class);
    tixingLianxiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiXingLianXiClick();
      }
    });
    // These images are fields only; taps are taken by the separate *_layout views bound below.
    target.moni_shijuan_iv = Utils.findRequiredViewAsType(source, R.id.moni_shijuan_iv, "field 'moni_shijuan_iv'", ImageView.class);
    target.chongci_shijuan_iv = Utils.findRequiredViewAsType(source, R.id.chongci_shijuan_iv, "field 'chongci_shijuan_iv'", ImageView.class);
    target.shoucang_iv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucang_iv'", ImageView.class);
    target.kaoqian_dianti_iv = Utils.findRequiredViewAsType(source, R.id.kaoqian_dianti_iv, "field 'kaoqian_dianti_iv'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    // more_layout has no field in the fragment, only a click binding.
    view = Utils.findRequiredView(source, R.id.more_layout, "method 'moreClick'");
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moni_shijuan_layout, "method 'moNiShiJuanClick'");
    moniShijuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moNiShiJuanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chongci_shijuan_layout, "method 'chongCiShiJuanClick'");
    chongciShijuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongCiShiJuanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_layout, "method 'shouCangClick'");
    shoucangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouCangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoqian_dianti_layout, "method 'kaoQianDianTiClick'");
    kaoqianDianTiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaoQianDianTiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLevelFragment target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.home_top_img_iv = null;
    target.shunxu_lianxi_iv = null;
    target.tixing_lianxi_iv = null;
    target.moni_shijuan_iv = null;
    target.chongci_shijuan_iv = null;
    target.shoucang_iv = null;
    target.kaoqian_dianti_iv = null;
    target.magicIndicator = null;
    target.view_pager = null;

    // Removing the listeners drops the inner classes' hold on target, which they captured as a
    // final parameter.
    shunxuLianxiIvView.setOnClickListener(null);
    shunxuLianxiIvView = null;
    tixingLianxiIvView.setOnClickListener(null);
    tixingLianxiIvView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    moniShijuanLayoutView.setOnClickListener(null);
    moniShijuanLayoutView = null;
    chongciShijuanLayoutView.setOnClickListener(null);
    chongciShijuanLayoutView = null;
    shoucangLayoutView.setOnClickListener(null);
    shoucangLayoutView = null;
    kaoqianDianTiLayoutView.setOnClickListener(null);
    kaoqianDianTiLayoutView = null;
  }
}
