/*
 * Draws a coupon-style ticket edge over a RelativeLayout: two filled circles centred on opposite
 * edges, so half of each shows as a notch, joined by a row of small dots or by a dashed line. The
 * XML constructor reads the attributes that set orientation, position as a fraction of the size,
 * radii, gap and colours. onSizeChanged builds the paints, path and dash effect for the enabled
 * features, and onDraw uses them on every draw, so drawing depends on onSizeChanged having run
 * first.
 */
package com.selvaren.ts.baselibrary.widget.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selvaren.ts.baselibrary.R;

public class CouponDisplayView extends RelativeLayout {
    private boolean isDividing = true;
    /**
     * With 0 the notches sit on the left and right edges and the separator is horizontal; with 1,
     * the XML default, they sit on the top and bottom and the separator is vertical.
     */
    private int dividingLineLocation;//0左右 1上下
    /**
     * Fraction of the height (location 0) or width (location 1) at which the separator sits; 0.5
     * is the middle.
     */
    private float dividingLineScale;
    private float dividingCircleRadius;
    private int dividingColor;

    private boolean isCircle = false;
    private float circleRadius;
    private int circleColor;

    public CouponDisplayView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the styleable attributes and turns drawing on; the other two
     * leave every field at its declared initial value.
     */
    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout without a background would otherwise skip onDraw.
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CouponDisplayView);
        isDividing = ta.getBoolean(R.styleable.CouponDisplayView_isDividing, true);
        dividingLineLocation = ta.getInt(R.styleable.CouponDisplayView_dividingLineLocation, 1);
        dividingLineScale = ta.getFloat(R.styleable.CouponDisplayView_dividingLineScale, 0.5f);
        dividingCircleRadius = ta.getDimension(R.styleable.CouponDisplayView_dividingCircleRadius, 20);
        dividingColor = ta.getColor(R.styleable.CouponDisplayView_dividingColor, Color.DKGRAY);
        isCircle = ta.getBoolean(R.styleable.CouponDisplayView_isCircle, false);
        circleRadius = ta.getDimension(R.styleable.CouponDisplayView_circleRadius, 20);
        circleColor = ta.getColor(R.styleable.CouponDisplayView_CircleColor, Color.BLACK);
        // circleGap is both the spacing between dots and the length of each dash and each gap in
        // the dashed line.
        circleGap = ta.getDimensionPixelSize(R.styleable.CouponDisplayView_circlegap, 0);
        ta.recycle();
    }

    public CouponDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without dividing no paint for the notches and line is made, and none of them is drawn.
        if (!isDividing) {
            return;
        }
        // Any location other than 0 or 1 draws only the background.
        switch (dividingLineLocation) {
            case 0:
                canvas.drawCircle(0, getHeight() * dividingLineScale, dividingCircleRadius, dividingCirclePaint);
                canvas.drawCircle(getWidth(), getHeight() * dividingLineScale, dividingCircleRadius, dividingCirclePaint);
                if (isCircle) {
                    // Example: width 300, notch radius 20, dot radius 5 and gap 10 give 260 usable
                    // pixels and a 20-pixel step. num is then 13 and the leftover gap is 0, so the
                    // first dot centre is 20 + 0 + 7.5 = 27.5 and the last is 27.5 + 12 × 20 =
                    // 267.5.
                    float gap = (int) (getWidth() - dividingCircleRadius * 2) % (circleRadius * 2 + circleGap);
                    int num = (int) ((getWidth() - dividingCircleRadius * 2) / (circleRadius * 2 + circleGap));
                    for (int i = 0; i < num; i++) {
                        float x = dividingCircleRadius + gap / 2f + circleRadius * 1.5f + (circleRadius * 2 + circleGap) * i;
                        canvas.drawCircle(x, getHeight() * dividingLineScale, circleRadius, circlePaint);
                    }
                } else {
                    // The line runs from circleRadius inside one edge to circleRadius inside the
                    // other and is stroked through the dash effect.
                    dividingPath.moveTo(circleRadius, getHeight() * dividingLineScale);
                    dividingPath.lineTo(getWidth() - circleRadius, getHeight() * dividingLineScale);
                    dividingLinePaint.setPathEffect(dashEffect);
                    canvas.drawPath(dividingPath, dividingLinePaint);
                }
                break;
            case 1:
                canvas.drawCircle(getWidth() * dividingLineScale, 0, dividingCircleRadius, dividingCirclePaint);
                canvas.drawCircle(getWidth() * dividingLineScale, getHeight(), dividingCircleRadius, dividingCirclePaint);
                if (isCircle) {
                    // Same spacing as the horizontal case, measured along the height, with dots
                    // centred at width times dividingLineScale.
                    float gap = (int) (getHeight() - dividingCircleRadius * 2) % (circleRadius * 2 + circleGap);
                    int num = (int) ((getHeight() - dividingCircleRadius * 2) / (circleRadius * 2 + circleGap));
                    for (int i = 0; i < num; i++) {
                        float y = dividingCircleRadius + gap / 2f + circleRadius * 1.5f + (circleRadius * 2 + circleGap) * i;
                        canvas.drawCircle(getWidth() * dividingLineScale, y, circleRadius, circlePaint);
                    }
                } else {
                    dividingPath.moveTo(getWidth() * dividingLineScale, circleRadius);
                    dividingPath.lineTo(getWidth() * dividingLineScale, getHeight() - circleRadius);

                    dividingLinePaint.setPathEffect(dashEffect);

                    canvas.drawPath(dividingPath, dividingLinePaint);
                }
                break;
        }

    }

    /**
     * Built in onSizeChanged for the enabled features and then read by onDraw; circlePaint is set
     * only when isCircle is true.
     */
    private Paint dividingCirclePaint;
    private Paint dividingLinePaint;
    private Path dividingPath;
    private Paint circlePaint;
    private PathEffect dashEffect;
    private float circleGap;


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isDividing) {
            dividingCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividingCirclePaint.setDither(true);
            dividingCirclePaint.setColor(dividingColor);
            dividingCirclePaint.setStyle(Paint.Style.FILL);

            dividingLinePaint = new Paint();
            dividingLinePaint.setStyle(Paint.Style.STROKE);
            dividingLinePaint.setColor(dividingColor);
            dividingPath = new Path();
            // Intervals of circleGap on and circleGap off with phase 2; for example, a gap of 10
            // draws 10-pixel dashes 10 pixels apart.
            dashEffect = new DashPathEffect(new float[]{circleGap, circleGap, circleGap, circleGap}, 2);
        }
        if (isCircle) {
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setDither(true);
            circlePaint.setColor(circleColor);
            circlePaint.setStyle(Paint.Style.FILL);
        }
    }
}
