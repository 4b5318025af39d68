/*
 * Connects a HomeBottomView to its layout. The constructor looks up the four icon and label views
 * by id, stores them in the view's fields, and wires the two tab layouts to beiKaoClick and
 * guanYuClick through debouncing click listeners. unbind reverses this by clearing the fields and
 * listeners, and can succeed only once.
 */
package com.selmelix.szbkj.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

public class HomeBottomView_ViewBinding implements Unbinder {
    private HomeBottomView target;

    private View beiKaoLayoutView;
    private View guanYuLayoutView;

    public HomeBottomView_ViewBinding(HomeBottomView target) {
        // Uses the view itself as the root to search, which works because HomeBottomView inflates
        // its layout into itself.
        this(target, target);
    }

    public HomeBottomView_ViewBinding(final HomeBottomView target , View source) {
        this.target = target;
        // A missing id or a view of the wrong type makes the lookup throw, so the layout must
        // contain all of these ids.
        target.bei_kao_iv = Utils.findRequiredViewAsType(source, R.id.bei_kao_iv, "field 'bei_kao_iv'", ImageView.class);
        target.bei_kao_tv = Utils.findRequiredViewAsType(source, R.id.bei_kao_tv, "field 'bei_kao_tv'", TextView.class);
        target.guan_yu_iv = Utils.findRequiredViewAsType(source, R.id.guan_yu_iv, "field 'guan_yu_iv'", ImageView.class);
        target.guan_yu_tv = Utils.findRequiredViewAsType(source, R.id.guan_yu_tv, "field 'guan_yu_tv'", TextView.class);
        beiKaoLayoutView = Utils.findRequiredView(source, R.id.bei_kao_layout, "method 'beiKaoClick'");
        beiKaoLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.beiKaoClick();
            }
        });
        guanYuLayoutView = Utils.findRequiredView(source, R.id.guan_yu_layout, "method 'guanYuClick'");
        guanYuLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.guanYuClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeBottomView target = this.target;
        // target doubles as the bound flag: nulling it first makes a second unbind throw instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bei_kao_iv = null;
        target.bei_kao_tv = null;
        target.guan_yu_iv = null;
        target.guan_yu_tv = null;

        beiKaoLayoutView.setOnClickListener(null);
        beiKaoLayoutView = null;
        guanYuLayoutView.setOnClickListener(null);
        guanYuLayoutView = null;
    }
}
