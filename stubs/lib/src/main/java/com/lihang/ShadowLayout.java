// Stand-in for ShadowLayout (com.lihang), written from the app's calls: the app only inflates it, checks
// instanceof and uses View methods, so it is a plain FrameLayout (the shadow itself is not drawn).
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
