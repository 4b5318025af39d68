/*
 * Draws a circular progress ring: a full background ring, and on top of it a rounded arc that
 * starts at twelve o'clock and sweeps clockwise in proportion to progress over max. Colors, stroke
 * width, max and starting progress are read from the CircleProgress styleable. The Paints are
 * built in the first onMeasure, so onDraw depends on measure running first, which the view
 * framework ensures. setProgress stores the new value and schedules a redraw.
 */
package com.selmelix.szbkj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.selmelix.szbkj.R;

public class ChapterCircleProgressView extends View {
    private final String TAG = "ChapterCircleProgressView";
    Paint paintBg;
    Paint paint;
    Paint paintDot;
    Paint paintText;
    private int backgroundColor;

    private int loadingColor;
    private int strokeWidth = 18;
    private float progress = 0;
    private float max = 100;
    final int DEFAULT_HEIGHT_DP = 66;
    /**
     * Built from code, no attributes are read, so the colors stay 0, which is fully transparent,
     * with stroke 18 and max 100.
     */
    public ChapterCircleProgressView(Context context) {
        super(context);
    }

    public ChapterCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public ChapterCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public ChapterCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        try {
            backgroundColor = typedArray.getColor(R.styleable.CircleProgress_backgroundColorCircle, Color.parseColor("#66FFFFFF"));
            loadingColor = typedArray.getColor(R.styleable.CircleProgress_progressColorCircle, Color.parseColor("#FFFFFF"));
            // getDimension gives pixels, while the fallback 20 is raw pixels; the cast truncates
            // any fraction.
            strokeWidth = (int) typedArray.getDimension(R.styleable.CircleProgress_strokeWidthCircle, 20.0F);
            max = typedArray.getInt(R.styleable.CircleProgress_maxCircle, 100);
            progress = typedArray.getInt(R.styleable.CircleProgress_progressCircle, 0);
        } catch (Exception e) {
        } finally {
            // Recycled in finally so the array is released even if a read throws; the swallowed
            // exception leaves the remaining fields at their earlier values.
            typedArray.recycle();
        }
    }

    void init() {
        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeWidth(strokeWidth);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        paintDot = new Paint();
        paintDot.setAntiAlias(true);
        paintDot.setStyle(Paint.Style.STROKE);
        paintDot.setStrokeWidth(strokeWidth);
        paintDot.setColor(Color.WHITE);
        paintDot.setStrokeWidth(1);

        paintText = new Paint();
        paintText.setAntiAlias(true);
    }


    /**
     * 设置当前的进度值
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();//刷新界面
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, "onMeasure: ");
        //宽度
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //高度
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // wrap_content ignores the parent's limit and takes 66dp, e.g. 198 px at density 3; the
        // width is used as given.
        switch (heightMode) {
            //wrap_content 的情况
            case MeasureSpec.AT_MOST:
                height = dp2px(DEFAULT_HEIGHT_DP);//使用默认高度
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            default:
                height = 0;
        }
        setMeasuredDimension(widthSize, height);

        if (null == paint) {
            init();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Log.i(TAG, "onDraw: "+width+"-"+height);

        canvas.save();

        //圆形背景的绘制
        paintBg.setColor(backgroundColor);
        // The bounds are inset by a full stroke on each side while the stroke is centred on the
        // path: width 200 and stroke 20 give an oval from 20 to 180, with the ring's outer edge at
        // 10. A non-square view draws an ellipse.
        RectF oval = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, paintBg);

        //圆形  ---  加载
        float progress = (float) Math.min(this.progress / max, 1.0);//防止超过100%

        paint.setColor(loadingColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The sweep is 360 times the capped fraction, starting at 270 degrees (the top) and going
        // clockwise: progress 25 of 100 gives 90 degrees, ending at three o'clock.
        canvas.drawArc(oval, 270, 360 * progress, false, paint);
        canvas.restore();

    }

    private int dp2px(int dp) {
        // Truncates, e.g. 66dp at density 2.625 gives 173 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
}
