/*
 * ButterKnife binding for SplashActivity. The constructors look up the ad container and progress
 * bar by id, by default in the window's decor view, and assign them to the activity's fields.
 * unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.selmelix.szbkj.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;
import com.leon.base.widget.SplashProgressBarView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
        target.splash_pb_view = Utils.findRequiredViewAsType(source, R.id.splash_pb_view, "field 'splash_pb_view'", SplashProgressBarView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ad_layout = null;
        target.splash_pb_view = null;
    }
}
