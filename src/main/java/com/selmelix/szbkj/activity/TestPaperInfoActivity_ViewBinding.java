/*
 * ButterKnife binding for TestPaperInfoActivity. The constructor looks up the score and time views
 * plus three TextViews for each of six question groups and assigns them to the activity's fields.
 * It then wires the start and back buttons to startClick and backClick through debouncing
 * listeners. unbind reverses this: it clears the target, nulls every bound field and detaches both
 * listeners, and a second call throws.
 */
package com.selmelix.szbkj.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmelix.szbkj.R;

public class TestPaperInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null value to detect a repeated
     * call.
     */
    private TestPaperInfoActivity target;

    /**
     * The start and back buttons are kept only so unbind can remove their click listeners.
     */
    private View view7f080547;
    private View view7f080081;

    /**
     * Convenience form that searches the activity's whole window, through its decor view, for the
     * bound ids.
     */
    public TestPaperInfoActivity_ViewBinding(TestPaperInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because the anonymous listeners below call its methods.
     */
    public TestPaperInfoActivity_ViewBinding(final TestPaperInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup uses findRequiredViewAsType, which fails if the id is absent or the view is
        // not a TextView, with the field name in the message. initViews calls ButterKnife.bind
        // before anything else, so these fields are set before it writes to them.
        target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.danxuan_count_tv = Utils.findRequiredViewAsType(source, R.id.danxuan_count_tv, "field 'danxuan_count_tv'", TextView.class);
        target.danxuan_question_count_tv = Utils.findRequiredViewAsType(source, R.id.danxuan_question_count_tv, "field 'danxuan_question_count_tv'", TextView.class);
        target.danxuan_score_tv = Utils.findRequiredViewAsType(source, R.id.danxuan_score_tv, "field 'danxuan_score_tv'", TextView.class);
        target.duoxuan_count_tv = Utils.findRequiredViewAsType(source, R.id.duoxuan_count_tv, "field 'duoxuan_count_tv'", TextView.class);
        target.duoxuan_question_count_tv = Utils.findRequiredViewAsType(source, R.id.duoxuan_question_count_tv, "field 'duoxuan_question_count_tv'", TextView.class);
        target.duoxuan_score_tv = Utils.findRequiredViewAsType(source, R.id.duoxuan_score_tv, "field 'duoxuan_score_tv'", TextView.class);
        target.panduan_count_tv = Utils.findRequiredViewAsType(source, R.id.panduan_count_tv, "field 'panduan_count_tv'", TextView.class);
        target.panduan_question_count_tv = Utils.findRequiredViewAsType(source, R.id.panduan_question_count_tv, "field 'panduan_question_count_tv'", TextView.class);
        target.panduan_score_tv = Utils.findRequiredViewAsType(source, R.id.panduan_score_tv, "field 'panduan_score_tv'", TextView.class);
        target.budingxiang_count_tv = Utils.findRequiredViewAsType(source, R.id.budingxiang_count_tv, "field 'budingxiang_count_tv'", TextView.class);
        target.budingxiang_question_count_tv = Utils.findRequiredViewAsType(source, R.id.budingxiang_question_count_tv, "field 'budingxiang_question_count_tv'", TextView.class);
        target.budingxiang_score_tv = Utils.findRequiredViewAsType(source, R.id.budingxiang_score_tv, "field 'budingxiang_score_tv'", TextView.class);
        target.multi_count_tv = Utils.findRequiredViewAsType(source, R.id.multi_count_tv, "field 'multi_count_tv'", TextView.class);
        target.multi_question_count_tv = Utils.findRequiredViewAsType(source, R.id.multi_question_count_tv, "field 'multi_question_count_tv'", TextView.class);
        target.multi_score_tv = Utils.findRequiredViewAsType(source, R.id.multi_score_tv, "field 'multi_score_tv'", TextView.class);
        target.jianda_count_tv = Utils.findRequiredViewAsType(source, R.id.jianda_count_tv, "field 'jianda_count_tv'", TextView.class);
        target.jianda_question_count_tv = Utils.findRequiredViewAsType(source, R.id.jianda_question_count_tv, "field 'jianda_question_count_tv'", TextView.class);
        target.jianda_score_tv = Utils.findRequiredViewAsType(source, R.id.jianda_score_tv, "field 'jianda_score_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_tv, "method 'startClick'");
        view7f080547 = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap calls startClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startClick();
            }
        });
        // The local view variable is reused for the back button after the start button's reference
        // has been saved in its own field.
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
        TestPaperInfoActivity target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if this binding outlives the
        // activity's layout.
        target.score_tv = null;
        target.time_tv = null;
        target.danxuan_count_tv = null;
        target.danxuan_question_count_tv = null;
        target.danxuan_score_tv = null;
        target.duoxuan_count_tv = null;
        target.duoxuan_question_count_tv = null;
        target.duoxuan_score_tv = null;
        target.panduan_count_tv = null;
        target.panduan_question_count_tv = null;
        target.panduan_score_tv = null;
        target.budingxiang_count_tv = null;
        target.budingxiang_question_count_tv = null;
        target.budingxiang_score_tv = null;
        target.multi_count_tv = null;
        target.multi_question_count_tv = null;
        target.multi_score_tv = null;
        target.jianda_count_tv = null;
        target.jianda_question_count_tv = null;
        target.jianda_score_tv = null;

        // Detaching the listeners drops their references to the activity, and nulling the saved
        // views releases them too.
        view7f080547.setOnClickListener(null);
        view7f080547 = null;
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
    }
}
