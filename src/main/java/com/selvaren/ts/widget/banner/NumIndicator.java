/*
 * Draws a banner page counter such as "2/5" as white text on a translucent dark rounded badge, and
 * sizes the view to fit that badge. The constructor sets the text size, the alignment and the
 * badge geometry in dp. onMeasure and onDraw both read the page count and current position from
 * the inherited config, and add nothing when there is one page or none.
 */
package com.selvaren.ts.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    public NumIndicator(Context context) {
        this(context,null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        config.setGravity(0);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The badge starts 15dp from the left edge, and the measured width includes this offset.
        marginStart = (int)BannerUtils.dp2px(15);

        badgeWidth = (int)BannerUtils.dp2px(30);
        badgeHeight = (int)BannerUtils.dp2px(15);
        cornerRadius = (int)BannerUtils.dp2px(20);
    }

    private int marginStart;

    private int badgeWidth;

    private int badgeHeight;

    private int cornerRadius;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // A banner with one page or none draws no badge, only what the base class draws.
        if (count <= 1) {
            return;
        }
        //draw container
        RectF rectF = new RectF(marginStart, 0, marginStart + badgeWidth, badgeHeight);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,mPaint);
        //draw text
        String text = (config.getCurrentPosition() + 1) +"/"+count;
        mPaint.setColor(Color.WHITE);
        // With CENTER alignment the text is centred at the badge middle (15dp + 30dp/2 = 30dp).
        // Its baseline sits at 70% of the badge height, so a 15dp badge gives 10.5dp, which
        // roughly centres 10dp text.
        canvas.drawText(text,marginStart+badgeWidth/2, (float) (badgeHeight*0.7),mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Width covers margin plus badge (45dp) and height the badge (15dp). With one page or
        // fewer, the size measured by the base class stays.
        setMeasuredDimension(marginStart+badgeWidth, badgeHeight);
    }
}
