/*
 * Draws a circular progress ring like the chapter variant, with its own fallback colors and a
 * thicker stroke, plus a small white dot at a fixed spot near the top. Attributes come from the
 * CircleProgress styleable. The Paints are built in the first onMeasure, so onDraw relies on
 * measure running first. setProgress stores the value and requests a redraw, and the arc fraction
 * is progress over max, capped at 1.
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

public class PaperCircleProgressView extends View {
    private final String TAG = "PaperCircleProgressView";
    Paint paintBg;
    Paint paint;
    Paint paintDot;
    Paint paintText;
    private int backgroundColor;

    private int loadingColor;
    private int strokeWidth = 40;
    private float progress = 0;
    private float max = 100;
    final int DEFAULT_HEIGHT_DP = 66;
    /**
     * Without attributes the fields keep their initializers: stroke 40, max 100, and colors 0,
     * which is fully transparent.
     */
    public PaperCircleProgressView(Context context) {
        super(context);
    }

    public PaperCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PaperCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public PaperCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        try {
            backgroundColor = typedArray.getColor(R.styleable.CircleProgress_backgroundColorCircle, Color.parseColor("#DFDFDF"));
            loadingColor = typedArray.getColor(R.styleable.CircleProgress_progressColorCircle, Color.parseColor("#EC652D"));
            // The fallback 32 is in raw pixels; the cast drops any fraction of a scaled dimension.
            strokeWidth = (int) typedArray.getDimension(R.styleable.CircleProgress_strokeWidthCircle, 32.0F);
            max = typedArray.getInt(R.styleable.CircleProgress_maxCircle, 100);
            progress = typedArray.getInt(R.styleable.CircleProgress_progressCircle, 0);
        } catch (Exception e) {
        } finally {
            // Always recycled, even if a read throws; the empty catch leaves unread fields
            // unchanged.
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

        paintText = new Paint();
        paintText.setAntiAlias(true);

        // No style is set, so the default FILL applies and drawCircle paints a solid disc.
        paintDot = new Paint();
        paintDot.setAntiAlias(true);
        paintDot.setColor(Color.WHITE);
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
        switch (heightMode) {
            //wrap_content 的情况
            case MeasureSpec.AT_MOST:
                // wrap_content ignores the parent's limit and takes 66dp, e.g. 198 px at density
                // 3.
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
        // Integer division happens before the float conversion: width 201 gives 100, not 100.5.
        float centre = width / 2;
        Log.i(TAG, "onDraw: "+width+"-"+height);

        canvas.save();

        //圆形背景的绘制
        paintBg.setColor(backgroundColor);
        // Inset by the full stroke width on each side; with the stroke centred on the path, half a
        // stroke of margin remains around the ring.
        RectF oval = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, paintBg);

        //圆形  ---  加载
        float progress = (float) Math.min(this.progress / max, 1.0);//防止超过100%

        paint.setColor(loadingColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Starts at 270 degrees (twelve o'clock) and sweeps clockwise: progress 50 of 100 gives
        // 180 degrees.
        canvas.drawArc(oval, 270, 360 * progress, false, paint);
        canvas.restore();


        // A radius-12 disc at y 32, drawn after restore. With stroke 32 the oval's top edge is
        // also at y 32, so the dot sits where the progress arc starts; its position does not
        // follow strokeWidth.
        canvas.drawCircle(centre+1,32,12,paintDot);

    }

    private int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
}
