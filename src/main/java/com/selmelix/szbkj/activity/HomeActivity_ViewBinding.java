/*
 * Looks up the three views HomeActivity needs, from the window's decor view or a given root, and
 * assigns them to its fields. unbind nulls them again; no click listeners are bound here.
 */
package com.selmelix.szbkj.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.widget.HomeBottomView;
import com.leon.base.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.home_bottom_view = Utils.findRequiredViewAsType(source, R.id.home_bottom_view, "field 'home_bottom_view'", HomeBottomView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.home_bottom_view = null;
    target.ad_layout = null;
  }
}
