/*
 * A ViewFlipper that slides each child in from below and the current one out upward every three
 * seconds. setMarqueeFactory links the adapter back to this view and replaces all children with
 * the adapter's views. The constructor only sets timing and animations, so flipping starts only
 * when startFlipping is called or the autoStart attribute is set.
 */
package com.selvaren.ts.baselibrary.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 竖向滚动的跑马灯：依次显示 MarqueeAdapter 创建的视图，新条目从下方移入，旧条目向上移出。
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The values are fractions of the view's own height: the incoming view starts one height
        // below, and the outgoing one ends one height above.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    private static Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 设置数据来源：显示 adapter 当前已创建的视图（adapter.setData 之后会再次调用本方法）
     */
    public void setMarqueeFactory(MarqueeAdapter<?, ?> adapter) {
        adapter.setMarqueeView(this);
        // Clearing first keeps repeated calls from stacking duplicate children.
        removeAllViews();
        // A null view list leaves the flipper empty.
        if (adapter.getViews() != null) {
            for (View view : adapter.getViews()) {
                addView(view);
            }
        }
    }
}
