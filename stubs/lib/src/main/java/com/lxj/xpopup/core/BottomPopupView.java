// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls: a full-width popup at the bottom
// of the screen (BasePopupView.show() places it).
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
