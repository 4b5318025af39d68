/*
 * Draws a rounded bar that fills from left to right over three seconds. start runs a value
 * animator from 0 to 1, each update stores the fraction and redraws, and onDraw paints the full
 * background track and then a fill whose width is that fraction of the view width.
 */
package com.leon.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 启动页进度条：start后在3秒内从左到右填满，stop停止动画
 */
public class SplashProgressBarView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public SplashProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.parseColor("#E1E1E1"));
        progressPaint.setColor(Color.parseColor("#EC652D"));
    }

    public void start() {
        // Cancels any running animation first so two animators never write progress at the same
        // time; the fill then restarts from 0.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // Cancelling leaves progress at its last value, so the bar stays drawn where it
            // stopped.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives round ends; e.g. at progress 0.5 on a view 400
        // pixels wide the fill spans 0 to 200.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backPaint);
        canvas.drawRoundRect(0, 0, getWidth() * progress, getHeight(), radius, radius, progressPaint);
    }
}
