// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls: a popup centred in its dialog.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
