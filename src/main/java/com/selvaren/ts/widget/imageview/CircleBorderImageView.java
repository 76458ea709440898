/*
 * Draws a stroked arc around the image, starting at the top and sweeping clockwise by the angle
 * given to setCircle, then shrinks the canvas about its center so the image sits inside that
 * border. Border width, inset and color come from styled attributes in the two- and three-argument
 * constructors. onSizeChanged stores the size and builds the arc rectangle and paint that onDraw
 * then draws with.
 */
package com.selvaren.ts.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvaren.ts.R;

/**
 * 圆形边框 ImageView
 */

public class CircleBorderImageView extends AppCompatImageView {

    private RectF arcRect;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    /**
     * Angle in degrees: at 0 no visible arc is drawn until setCircle is called, and 360 closes the
     * circle.
     */
    private float sweepAngle = 0;

    private int borderColor = Color.BLACK;
    private int borderWidth;
    private int borderInset;

    public CircleBorderImageView(Context context) {
        super(context);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBorderView, 0, 0);
        // Only attributes present in the XML are visited, so absent ones keep the field defaults
        // of black, zero width and zero inset.
        for (int i = 0; i < typedArray.getIndexCount(); ++i) {
            int attr = typedArray.getIndex(i);
            // 1: 边框宽度, 2: 边框内距, 0: 边框颜色
            if (attr == 1) {
                borderWidth = typedArray.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == 2) {
                borderInset = typedArray.getDimensionPixelSize(attr, borderInset);
            } else if (attr == 0) {
                borderColor = typedArray.getColor(attr, borderColor);
            }
        }
        typedArray.recycle();
    }

    private void updateArcRect() {
        // The circle fits the shorter side, and each edge is pulled in by half the stroke plus
        // half the inset because a stroke is centered on its path. For 200x100 with width 10 and
        // inset 4, radius 50 gives the rectangle 57,7 to 143,93.
        float radius = Math.min(viewWidth, viewHeight) / 2.0f;
        arcRect = new RectF(viewWidth / 2.0f - radius + borderWidth / 2.0f + borderInset / 2.0f,
                viewHeight / 2.0f - radius + borderWidth / 2.0f + borderInset / 2.0f,
                viewWidth / 2.0f + radius - borderWidth / 2.0f - borderInset / 2.0f,
                viewHeight / 2.0f + radius - borderWidth / 2.0f - borderInset / 2.0f);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int sideLength = Math.min(viewWidth / 2, viewHeight / 2);
        // Negative values, or width plus inset above half the shorter side (50 for 200x100), reset
        // both fields to zero.
        if (borderWidth < 0 || borderInset < 0 || (borderWidth + borderInset) > sideLength) {
            borderWidth = 0;
            borderInset = 0;
        }
        // -90 degrees is the top of the circle, and useCenter false draws only the arc line
        // without wedges to the center.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
        // 缩放画布, 使图片绘制在边框内侧
        float scaleX = (viewWidth - 2 * borderWidth - 2 * borderInset) * 1.0f / viewWidth;
        float scaleY = (viewHeight - 2 * borderWidth - 2 * borderInset) * 1.0f / viewHeight;
        canvas.scale(scaleX, scaleY, viewWidth / 2.0f, viewHeight / 2.0f);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        updateArcRect();
        initPaint();
    }

    public void setCircle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }
}
