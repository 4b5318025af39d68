/*
 * NestedScrollView whose touch scrolling can be switched off. While locked it neither intercepts
 * nor handles touch events, so drags go to the children and the content does not scroll by touch.
 * Programmatic scrolls are unaffected, because only the touch methods check the flag.
 */
package com.selmelix.szbkj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可设置能否滚动的NestedScrollView
 */
public class LockableNestedScrollView extends NestedScrollView {

    private boolean isLocked = false;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置是否禁止滚动
     *
     * @param locked true 时禁止滚动
     */
    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLocked) {
            // Returning false leaves every event for the children instead of starting a drag.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLocked) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

}
