/*
 * Stand-in for the Kawaii_LoadingView library (not served by any registry): a row of three
 * blocks, one lit at a time, moving while startMoving is in effect.
 */
package scut.carson_ho.kawaii_loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Kawaii_LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean moving;
    private int step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % 3;
            invalidate();
            if (moving) {
                postDelayed(this, 300);
            }
        }
    };

    /**
     * No custom XML attributes are read here, so the block colours, the block count and the 300 ms
     * pace are fixed; the library's view takes these from its layout attributes.
     */
    public Kawaii_LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startMoving() {
        moving = true;
        removeCallbacks(tick);
        postDelayed(tick, 300);
    }

    public void stopMoving() {
        moving = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMoving();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / 5f, getHeight());
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == step ? Color.parseColor("#EC652D") : Color.parseColor("#E1E1E1"));
            float left = getWidth() / 2f + (i - 1.5f) * size * 1.5f + size * 0.25f;
            canvas.drawRect(left, top, left + size, top + size, paint);
        }
    }
}
