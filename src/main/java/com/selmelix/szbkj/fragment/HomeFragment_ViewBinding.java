/*
 * Binds HomeFragment's views from the inflated layout and wires level_layout's click to
 * levelClick. unbind clears those fields and that single listener, and it may run only once.
 */
package com.selmelix.szbkj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;
import com.leon.base.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View levelLayoutClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.level_iv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'level_iv'", ImageView.class);
    // level_layout is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.level_layout, "field 'level_layout' and method 'levelClick'");
    target.level_layout = Utils.castView(view, R.id.level_layout, "field 'level_layout'", LinearLayout.class);
    levelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelClick();
      }
    });
    // cover_view is kept as a plain View, so no type check is made.
    target.cover_view = Utils.findRequiredView(source, R.id.cover_view, "field 'cover_view'");
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.level_tv = null;
    target.level_iv = null;
    target.level_layout = null;
    target.cover_view = null;
    target.view_pager = null;
    target.magicIndicator = null;

    // Detaching the listener stops levelClick from running after level_iv and the other fields are
    // null.
    levelLayoutClickView.setOnClickListener(null);
    levelLayoutClickView = null;
  }
}
