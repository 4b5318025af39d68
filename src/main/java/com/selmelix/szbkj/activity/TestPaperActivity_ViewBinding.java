/*
 * ButterKnife binding for TestPaperActivity: finds the recycler view and the back button by id and
 * routes back-button clicks, through a debouncing listener, to backClick.
 */
package com.selmelix.szbkj.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

public class TestPaperActivity_ViewBinding implements Unbinder {
    private TestPaperActivity target;

    /**
     * Holds the back button so unbind can detach its click listener.
     */
    private View view7f080081;

    public TestPaperActivity_ViewBinding(TestPaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestPaperActivity_ViewBinding(final TestPaperActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // findRequiredView fails if the layout lacks back_iv, naming the bound method in its
        // message.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
        view7f080081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        TestPaperActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;

        // Removing the listener drops its reference to the activity.
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
    }
}
